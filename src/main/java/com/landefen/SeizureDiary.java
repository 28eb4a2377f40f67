package com.landefen;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows the built-in seizure diary page, an HTML string resource rendered in a WebView from
 * the seizure_diary layout.
 */
public class SeizureDiary extends Activity {
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seizure_diary);
        WebView seizureDiary = (WebView) findViewById(R.id.seizurediaryWebview);
        seizureDiary.loadData(getString(R.string.seizure_diary), "text/html", "utf-8");
    }
}
