/*
 * Each subclass only passes its resource ids and its next page class to the constructor. onCreate
 * then binds the views named by those ids and builds a gesture detector, which onTouchEvent feeds
 * with the touches that no view under it handled. Pages open one another with
 * startActivityForResult, so each new page stacks on top of the last, and finishing a page reveals
 * the one before it.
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

/**
 * Pages two to seven of the recovery guide, each working as RecoveryGuide01 does: the forward
 * button or a right-to-left swipe opens the next page, the back button or a left-to-right swipe
 * finishes this page, and the back key returns to the main menu. The last page has no next page.
 */
abstract class RecoveryGuidePage extends Activity {

    private static final int SWIPE_MAX_OFF_PATH = 250;
    private static final int SWIPE_MIN_DISTANCE = 120;
    private static final int SWIPE_THRESHOLD_VELOCITY = 200;
    /**
     * Resource ids of this page's layout, buttons, WebView and HTML string, fixed by each
     * subclass.
     */
    private final int layout, backButton, forwardButton, webview, text;
    private final Class<?> nextPage;
    private GestureDetector gestureDetector;

    /** The last page passes 0 for forwardButton and null for nextPage. */
    RecoveryGuidePage(int layout, int backButton, int forwardButton, int webview, int text,
            Class<?> nextPage) {
        this.layout = layout;
        this.backButton = backButton;
        this.forwardButton = forwardButton;
        this.webview = webview;
        this.text = text;
        this.nextPage = nextPage;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);

        findViewById(backButton).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        // The last page passes 0 for forwardButton, which names no view, so the forward listener
        // is set only when a next page exists.
        if (nextPage != null) {
            findViewById(forwardButton).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    startActivityForResult(new Intent(v.getContext(), nextPage), 0);
                }
            });
        }
        ((WebView) findViewById(webview)).loadData(getString(text), "text/html", "utf-8");

        // onCreate must have run before any touch reaches onTouchEvent, because that method uses
        // this detector.
        gestureDetector = new GestureDetector(new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A fling that drifts more than 250 px vertically is rejected. For example, a
                // fling from (400, 300) to (100, 600) drifts 300 px and starts nothing.
                if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH)
                    return false;
                boolean fast = Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY;
                // The distance is start x minus end x. Going from 400 to 100 gives 300, which is
                // over 120, so this is a right-to-left swipe. The reverse swipe takes the else
                // branch. Both branches also need a horizontal speed over 200 px/s.
                if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE && fast) {
                    if (nextPage != null)
                        startActivityForResult(new Intent(getApplicationContext(), nextPage), 0);
                } else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE && fast) {
                    finish();
                }
                // Any fling within the vertical limit counts as handled, even one too short or too
                // slow for either branch.
                return true;
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK)
            return super.onKeyDown(keyCode, event);
        Intent myIntent = new Intent(getApplicationContext(), EpilepsyGuide.class);
        // CLEAR_TOP closes the guide pages stacked above an existing menu instead of adding a
        // second menu. Returning true keeps the default back handling, which would finish only
        // this page, from running.
        myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(myIntent);
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }
}
