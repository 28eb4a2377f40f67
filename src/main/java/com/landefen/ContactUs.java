/*
 * Shows the contact screen, opened from the main menu's contact button; its web view renders the
 * contact_us string resource as an HTML page.
 */
package com.landefen;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class ContactUs extends Activity {
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_us);
        WebView contactus = (WebView) findViewById(R.id.contactusWebview);
        
        contactus.loadData(getString(R.string.contact_us), "text/html", "utf-8");        
        
    }
}
