/*
 * Shows the facts screen, opened from the main menu's facts button; its web view renders the facts
 * string resource as an HTML page.
 */
package com.landefen;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class Facts extends Activity {
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.facts);
        WebView facts = (WebView) findViewById(R.id.factsWebview);
        
        facts.loadData(getString(R.string.facts), "text/html", "utf-8");        
        
    }
}
