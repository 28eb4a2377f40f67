/*
 * Shows a seizures page with a free-text memo that is kept between visits in the PREFS_NAME
 * preferences file under the key MemoTextName. onCreate loads the saved text into mMemoText and
 * puts it in the EditText. A text watcher then copies and saves the memo after every edit. While
 * the memo has focus, the image and the web view are hidden, and they are shown again when focus
 * leaves.
 */
package com.landefen;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

public class MySeizures extends Activity {
	public static final String PREFS_NAME = "NseEpilepsyGuide";
    private String MemoTextName = "MemoText";
    /**
     * Static, so the value outlives this activity instance; LoadPreferences replaces it on each
     * onCreate, and afterTextChanged replaces it before each save.
     */
    private static String mMemoText = "";

	
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_seizures);
        WebView myseizures = (WebView) findViewById(R.id.myseizuresWebview);
        
        myseizures.loadData(getString(R.string.my_seizures), "text/html", "utf-8");        

        // Fill in from a previous save?
        LoadPreferences();
        EditText memoText = (EditText) findViewById(R.id.MemoText);
        // This runs before the TextWatcher is added, so restoring the saved text does not trigger
        // a save.
        memoText.setText(mMemoText);
        
        // Hide the image and the page text while the memo has focus
        memoText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
        	public void onFocusChange(View v, boolean hasFocus) {
        		int visibility;
        		if (hasFocus) {
        			visibility = View.GONE;
        		} else {
        			visibility = View.VISIBLE;
        		}
        		ImageView iv = (ImageView) findViewById(R.id.ImageView10);
        		iv.setVisibility(visibility);
        		WebView myseizures = (WebView) findViewById(R.id.myseizuresWebview);
        		myseizures.setVisibility(visibility);
        	} 
        	});
        
        // Add event listener to take save every time some new text is entered.
        memoText.addTextChangedListener(new TextWatcher() {

        	public void onTextChanged(CharSequence c, int start, int before, int count) {
        		
        	}

        	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        	}

        	// This runs after every change, including each single keystroke, so each character
        	// typed rewrites the whole memo to preferences.
        	public void afterTextChanged(Editable c) {
        		EditText memoText = (EditText) findViewById(R.id.MemoText);
                mMemoText=memoText.getText().toString();
                SavePreferences();
        	}
        });        
    }
    
    private void LoadPreferences() {
        // Restore preferences
        try {
        	
        	SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        	if (settings != null) {
        		// The default "" gives an empty memo on first run; if loading throws, the error is
        		// logged and mMemoText keeps its earlier value.
        		mMemoText = settings.getString(MemoTextName, "");
        	}
        	
        } catch (Exception e) {
        	Log.e("Epilepsy Guide LoadPreferences", "Failed to load prefs", e);
        }
    }

    private void SavePreferences() {
        // Save preferences
        try {
        	
        	SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        	SharedPreferences.Editor editor = settings.edit();
        	editor.putString(MemoTextName, mMemoText);

        	// commit writes to storage before returning, on the thread that handled the text
        	// change.
        	editor.commit();
        	
        } catch (Exception e) {
        	Log.e("Epilepsy Guide SavePreferences", "Failed to save prefs", e);
        }
    }

    
}
