/*
 * Robolectric runs the app's activities inside the JVM and checks them against the resources,
 * preferences and package manager. Started activities are not launched; each shadow records their
 * intents in a queue. getNextStartedActivity pops that queue, so each click's intent is taken off
 * before the next click is checked. The start, nextStarted, assertShows and fling helpers at the
 * end are shared by the tests to follow intents, read the loaded HTML and simulate swipes.
 */
package com.landefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /** Jobs 1 and 12: the launcher starts the menu, whose buttons open their screens. */
    @Test
    public void launcherStartsTheMenuWhoseButtonsOpenTheirScreens() throws Exception {
        // The manifest decides the launch intent, so this checks that the manifest's launcher
        // entry is EpilepsyGuide.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.landefen");
        Activity menu = start(launch);
        assertTrue(menu instanceof EpilepsyGuide);
        // Each row pairs a menu button id with the activity it must open. Donate is checked
        // afterwards because it opens a web address rather than a class.
        Object[][] screens = {{R.id.ManageButton, ManagingEpilepsy.class},
                {R.id.SeizuresButton, MySeizures.class}, {R.id.MedicationButton, MedicationAdvice.class},
                {R.id.SeizureButton, SeizureDiary.class}, {R.id.Dial999Button, Dial999.class},
                {R.id.FactsButton, Facts.class}, {R.id.FirstAidButton, FirstAid.class},
                {R.id.RecoveryButton, RecoveryGuide01.class}, {R.id.AboutEpButton, AboutEpilepsy.class},
                {R.id.AboutNseButton, AboutUs.class}, {R.id.ContactButton, ContactUs.class}};
        for (Object[] screen : screens) {
            // The menu stays the current activity through the loop, since the started screens are
            // only recorded.
            menu.findViewById((Integer) screen[0]).performClick();
            assertEquals(((Class<?>) screen[1]).getName(), nextStarted(menu).getClassName());
        }
        menu.findViewById(R.id.DonateButton).performClick();
        Intent donate = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, donate.getAction());
        assertEquals("http://www.donations.example/Donate", donate.getDataString());
    }

    /** Jobs 2, 4, 6, 7, 8, 10, 11, 13 and the built-in diary: each page shows its own string. */
    @Test
    public void informationPagesShowTheirOwnText() {
        // Each row gives the activity, its WebView id and the string that WebView must load.
        Object[][] pages = {{ManagingEpilepsy.class, R.id.manageEpWebview, R.string.managing_epilepsy},
                {MedicationAdvice.class, R.id.medicationAdviceWebview, R.string.medication_advice},
                {SeizureDiary.class, R.id.seizurediaryWebview, R.string.seizure_diary},
                {Dial999.class, R.id.dial999Webview, R.string.dial999},
                {Facts.class, R.id.factsWebview, R.string.facts},
                {FirstAid.class, R.id.firstAidWebview, R.string.first_aid},
                {AboutEpilepsy.class, R.id.aboutWebview, R.string.about_epilepsy},
                {AboutUs.class, R.id.aboutusWebview, R.string.about_us},
                {ContactUs.class, R.id.contactusWebview, R.string.contact_us}};
        for (Object[] page : pages) {
            @SuppressWarnings("unchecked")
            Activity shown = Robolectric.buildActivity((Class<Activity>) page[0]).setup().get();
            assertShows(shown, (Integer) page[1], (Integer) page[2]);
        }
    }

    /** Job 3: the memo is loaded from and saved to preferences and hides the page while focused. */
    @Test
    public void memoIsKeptInPreferencesAndHidesThePageWhileFocused() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("NseEpilepsyGuide", 0);
        // commit writes synchronously, so the value is stored before MySeizures is created and
        // reads it.
        prefs.edit().putString("MemoText", "Stored memo").commit();
        // Touch mode, as on a phone: out of it, the memo, alone focusable, takes focus straight back.
        ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
        MySeizures page = Robolectric.buildActivity(MySeizures.class).setup().get();
        assertShows(page, R.id.myseizuresWebview, R.string.my_seizures);
        EditText memo = page.findViewById(R.id.MemoText);
        assertEquals("Stored memo", memo.getText().toString());

        memo.setText("Aura first");
        // No save call is made, so the page must write the memo to preferences on each text
        // change.
        assertEquals("Aura first", prefs.getString("MemoText", null));

        View image = page.findViewById(R.id.ImageView10);
        View text = page.findViewById(R.id.myseizuresWebview);
        // Focusing the memo must hide the image and the text, and clearing focus must show them
        // again.
        assertTrue(memo.requestFocus());
        assertEquals(View.GONE, image.getVisibility());
        assertEquals(View.GONE, text.getVisibility());
        memo.clearFocus();
        assertEquals(View.VISIBLE, image.getVisibility());
        assertEquals(View.VISIBLE, text.getVisibility());
    }

    /** Job 5: an installed app whose package name holds "myepilepsy" is launched instead, if it can be. */
    @Test
    public void seizureDiaryButtonLaunchesAnInstalledDiaryApp() {
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo noLauncher = new PackageInfo();
        // The name contains myepilepsy, but the package has no launcher activity, so the built-in
        // SeizureDiary still opens.
        noLauncher.packageName = "org.example.myepilepsy.widget";
        packages.installPackage(noLauncher);
        Activity menu = Robolectric.buildActivity(EpilepsyGuide.class).setup().get();
        menu.findViewById(R.id.SeizureButton).performClick();
        assertEquals(SeizureDiary.class.getName(), nextStarted(menu).getClassName());

        // The test expects this package name, with MyEpilepsy in mixed case, to be matched.
        ComponentName diary = new ComponentName("org.example.MyEpilepsyDiary", "org.example.Main");
        packages.addActivityIfNotPresent(diary);
        // A MAIN/LAUNCHER filter gives this package the launcher activity that the first package
        // lacked.
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(diary, launcher);
        menu.findViewById(R.id.SeizureButton).performClick();
        assertEquals(diary, nextStarted(menu));
        // The second click must start only the installed diary, not the built-in page as well.
        assertNull(shadowOf(menu).getNextStartedActivity());
    }

    /** Job 9: the Recovery button and every forward button lead through the seven pages. */
    @Test
    public void forwardButtonsLeadThroughTheSevenRecoveryPages() throws Exception {
        // forward[n] is the button pressed on the current screen to reach page n + 1. Index 0 is
        // the menu's Recovery button, and the others are the forward buttons of pages 1 to 6.
        int[] forward = {R.id.RecoveryButton, R.id.ForwardButton01, R.id.ForwardButton02,
                R.id.ForwardButton03, R.id.ForwardButton04, R.id.ForwardButton05, R.id.ForwardButton06};
        int[] webviews = {R.id.recovery01Webview, R.id.recovery02Webview, R.id.recovery03Webview,
                R.id.recovery04Webview, R.id.recovery05Webview, R.id.recovery06Webview, R.id.recovery07Webview};
        int[] texts = {R.string.recovery_guide01, R.string.recovery_guide02, R.string.recovery_guide03,
                R.string.recovery_guide04, R.string.recovery_guide05, R.string.recovery_guide06, R.string.recovery_guide07};
        Activity page = Robolectric.buildActivity(EpilepsyGuide.class).setup().get();
        // For n = 0, the loop clicks Recovery on the menu and starts RecoveryGuide01. For n = 6,
        // it clicks ForwardButton06 on page 6 and starts RecoveryGuide07, which has no forward
        // button to press.
        for (int n = 0; n < 7; n++) {
            page.findViewById(forward[n]).performClick();
            page = start(shadowOf(page).getNextStartedActivity());
            assertShows(page, webviews[n], texts[n]);
        }
        assertTrue(page instanceof RecoveryGuide07);
    }

    /** Job 9: swipes, the back button and the back key, on page 1 and on the pages after it. */
    @Test
    public void recoveryPagesFollowSwipesTheBackButtonAndTheBackKey() {
        // Page 1 is checked alongside page 6, which stands for the pages built on
        // RecoveryGuidePage.
        Object[][] pages = {{RecoveryGuide01.class, R.id.BackButton01, RecoveryGuide02.class},
                {RecoveryGuide06.class, R.id.BackButton06, RecoveryGuide07.class}};
        for (Object[] kind : pages) {
            @SuppressWarnings("unchecked")
            Class<Activity> type = (Class<Activity>) kind[0];
            Activity page = Robolectric.buildActivity(type).setup().get();
            // This swipe goes 300 px to the left with no vertical drift, so it must open the next
            // page.
            fling(page, 400, 100, 0);
            assertEquals(((Class<?>) kind[2]).getName(), nextStarted(page).getClassName());
            // The same swipe with 300 px of downward drift passes the 250 px off-path limit. It
            // must start nothing and leave the page open.
            fling(page, 400, 100, 300);
            assertNull(shadowOf(page).getNextStartedActivity());
            assertFalse(page.isFinishing());

            // The back key must be consumed, and CLEAR_TOP must be the only flag on the intent to
            // the menu.
            assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK,
                    new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
            Intent menu = shadowOf(page).getNextStartedActivity();
            assertEquals(EpilepsyGuide.class.getName(), menu.getComponent().getClassName());
            assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, menu.getFlags());

            // A 300 px swipe to the right must finish the page.
            fling(page, 100, 400, 0);
            assertTrue(page.isFinishing());
            // The page is rebuilt because the swipe left the previous one finishing, so the back
            // button needs a fresh page to show its own effect.
            page = Robolectric.buildActivity(type).setup().get();
            page.findViewById((Integer) kind[1]).performClick();
            assertTrue(page.isFinishing());
        }
    }

    /** Job 14: the button shows the image of its state and passes clicks to its listener. */
    @Test
    public void imageOnlyButtonShowsTheImageOfItsStateAndPassesClicksOn() {
        Activity menu = Robolectric.buildActivity(EpilepsyGuide.class).setup().get();
        ImageOnlyButton button = menu.findViewById(R.id.ManageButton);
        // Moving focus to another button first leaves ManageButton neither pressed nor focused, so
        // it shows the default image.
        assertTrue(menu.findViewById(R.id.SeizuresButton).requestFocus());
        assertEquals(R.drawable.btn_managing_epilepsy, shownImage(button));
        button.setPressed(true);
        assertEquals(drawable(menu, "state_pressed_managing_epilepsy"), shownImage(button));
        button.setPressed(false);
        assertEquals(R.drawable.btn_managing_epilepsy, shownImage(button));
        assertTrue(button.requestFocus());
        assertEquals(drawable(menu, "state_focused_managing_epilepsy"), shownImage(button));

        // A one-element array lets the lambda record the click while the variable itself stays
        // effectively final.
        boolean[] clicked = {false};
        button.setOnClickListener(v -> clicked[0] = true);
        button.performClick();
        assertTrue(clicked[0]);
    }

    private static int shownImage(ImageOnlyButton button) {
        // The button's drawable is the StateListDrawable, and getCurrent gives the image chosen
        // for its present state. The shadow reports which resource that image was created from.
        return shadowOf(button.getDrawable().getCurrent()).getCreatedFromResId();
    }

    /** The drawables that R.java does not name, added for the buttons' states. */
    private static int drawable(Activity activity, String name) {
        // Looks up a drawable id by name at run time, in the app's own package.
        return activity.getResources().getIdentifier(name, "drawable", "com.landefen");
    }

    private static void assertShows(Activity page, int webview, int text) {
        WebView web = page.findViewById(webview);
        // getLastLoadData holds the data passed to the WebView's most recent loadData call.
        assertEquals(page.getString(text), shadowOf(web).getLastLoadData().data);
    }

    private static ComponentName nextStarted(Activity from) {
        // Pops the next recorded intent, so calling it again moves on to the one after.
        return shadowOf(from).getNextStartedActivity().getComponent();
    }

    /** Starts the activity that an intent names, as Android would. */
    @SuppressWarnings("unchecked")
    static Activity start(Intent intent) throws ClassNotFoundException {
        // The class named by the intent's explicit component is built here, with the intent
        // attached, because recorded intents are never dispatched.
        Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void fling(Activity page, float fromX, float toX, float down) {
        // All three events share the down time t and come 10 ms apart, starting at y = 300.
        long t = SystemClock.uptimeMillis();
        page.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 300, 0));
        page.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2,
                300 + down / 2, 0));
        // For example, fling(page, 400, 100, 0) ends at (100, 300) after moving 300 px left in 20
        // ms. That is fast enough for any speed check.
        page.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, 300 + down, 0));
    }
}
