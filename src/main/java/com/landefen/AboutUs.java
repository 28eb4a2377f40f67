package com.landefen;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows the about-us page, an HTML string resource rendered in a WebView from the about_us layout.
 */
public class AboutUs extends Activity {
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_us);
        WebView aboutUs = (WebView) findViewById(R.id.aboutusWebview);
        aboutUs.loadData(getString(R.string.about_us), "text/html", "utf-8");
    }
}
