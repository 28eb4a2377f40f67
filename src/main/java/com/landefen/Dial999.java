/*
 * Shows the 999 screen, opened from the main menu's 999 button; its web view renders the dial999
 * string resource as an HTML page.
 */
package com.landefen;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class Dial999 extends Activity {
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dial999);
        WebView dial999 = (WebView) findViewById(R.id.dial999Webview);
        
        dial999.loadData(getString(R.string.dial999), "text/html", "utf-8");        
        
    }
}
