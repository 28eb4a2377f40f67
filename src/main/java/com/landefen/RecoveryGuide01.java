/*
 * First page of the recovery guide: it shows the recovery_guide01 HTML string. A forward button or
 * a right-to-left swipe opens RecoveryGuide02, and a back button or a left-to-right swipe closes
 * this page. Touches on the activity go to a GestureDetector, whose SwipeGestureListener judges
 * each fling. The hardware back key instead returns to the EpilepsyGuide menu.
 */
package com.landefen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

public class RecoveryGuide01 extends Activity {

    /**
     * Swipe limits in pixels: a fling counts only if its vertical drift is at most 250, its
     * horizontal travel is over 120, and its horizontal speed is over 200 pixels per second.
     */
    private static final int SWIPE_MAX_OFF_PATH = 250;
    private static final int SWIPE_MIN_DISTANCE = 120;
    private static final int SWIPE_THRESHOLD_VELOCITY = 200;
    private GestureDetector gestureDetector;

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recovery_guide01);

        // Back to main menu button
        ImageOnlyButton back01Button = (ImageOnlyButton) findViewById(R.id.BackButton01);
        
        back01Button.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
                finish();
        	}        	
        });        

        // Forward button
        ImageOnlyButton forward01Button = (ImageOnlyButton) findViewById(R.id.ForwardButton01);
        
        forward01Button.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
                Intent myIntent = new Intent (v.getContext(), RecoveryGuide02.class);
                startActivityForResult (myIntent, 0);
        	}        	
        });
        
        // Main text
        WebView myrecovery01 = (WebView) findViewById(R.id.recovery01Webview);
        
        myrecovery01.loadData(getString(R.string.recovery_guide01), "text/html", "utf-8");        

        // Gesture detection
        gestureDetector = new GestureDetector(new SwipeGestureListener());
    }
    
    // Handle when the user presses the back key
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        
        // Exit back to the main screen
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent myIntent = new Intent (getApplicationContext(), EpilepsyGuide.class);
            // CLEAR_TOP reuses an EpilepsyGuide already in the task and finishes the guide pages
            // above it, instead of stacking a second menu; the true result stops the default back
            // handling.
            myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity (myIntent);
            result = true;
        } else {            
            result = super.onKeyDown(keyCode, event);
        }

        return result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns the detector's verdict, so touches the detector does not use are reported as not
        // handled.
        if (gestureDetector.onTouchEvent(event))
            return true;
        else
            return false;
    }
    
    class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) { 
            // Example: from (300,100) to (100,400) drifts 300 vertically, over 250, so it is
            // rejected. From x=400 to x=200 at velocityX -800 moves 200 (over 120) at speed 800
            // (over 200), so page two opens.
            if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH)
                return false;

            try {
                // right to left swipe
                if(e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                    
                    Intent myIntent = new Intent (getApplicationContext(), RecoveryGuide02.class);
                    startActivityForResult (myIntent, 0);
                    
                } else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                    
                    finish();
                }
            } catch (Exception e) {}
            
            // The fling is reported as consumed even when neither horizontal case matched.
            return true;
        }
    }
}
