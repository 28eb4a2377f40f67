/*
 * Shows the medication advice screen, opened from the main menu's medication button; its web view
 * renders the medication_advice string resource as an HTML page.
 */
package com.landefen;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class MedicationAdvice extends Activity {
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.medication_advice);
        WebView medicationAd = (WebView) findViewById(R.id.medicationAdviceWebview);
        
        medicationAd.loadData(getString(R.string.medication_advice), "text/html", "utf-8");        
        
    }
}
