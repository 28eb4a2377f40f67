/*
 * Shows the first aid screen, opened from the main menu's first aid button; its web view renders
 * the first_aid string resource as an HTML page.
 */
package com.landefen;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class FirstAid extends Activity {
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.firstaid);
        WebView firstAid = (WebView) findViewById(R.id.firstAidWebview);
        
        firstAid.loadData(getString(R.string.first_aid), "text/html", "utf-8");        
        
    }
}
