/*
 * Shows the managing epilepsy screen, opened from the main menu's manage button; its web view
 * renders the managing_epilepsy string resource as an HTML page.
 */
package com.landefen;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class ManagingEpilepsy extends Activity {
	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.managing_epilepsy);
        WebView manageEp = (WebView) findViewById(R.id.manageEpWebview);
        
        manageEp.loadData(getString(R.string.managing_epilepsy), "text/html", "utf-8");        
        
    }
    
}
