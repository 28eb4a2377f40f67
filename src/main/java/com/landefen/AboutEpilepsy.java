/*
 * Shows the about-epilepsy screen: its web view renders the about_epilepsy string resource as an
 * HTML page, so the page text is kept in resources.
 */
package com.landefen;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class AboutEpilepsy extends Activity {
	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_epilepsy);
        WebView aboutEp = (WebView) findViewById(R.id.aboutWebview);
        
        aboutEp.loadData(getString(R.string.about_epilepsy), "text/html", "utf-8");        
        
    }
    
}
