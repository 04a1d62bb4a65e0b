/*
 * Drives the menu and the guide pages under Robolectric. Each tap is checked through the shadow's
 * queue of started intents: the target class and the two boolean extras, where a missing extra
 * counts as false. guidePage launches a page with chosen flags, and click returns its activity so
 * a check can chain onto it. Robolectric starts each test with empty preferences, so every test
 * begins as a first launch.
 */
package com.garretra.microphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main menu and the user guide that a first launch goes through. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static Intent opened(Activity activity, Class<?> expected, boolean showStartMicrophoneButton,
            boolean finishOnButtonPressed) {
        // getNextStartedActivity removes the intent it returns, so successive calls check intents
        // in start order. If nothing was started, the next line fails with NullPointerException
        // rather than an assertion message.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        assertEquals(showStartMicrophoneButton, intent.getBooleanExtra("SHOW_START_MICROPHONE_BUTTON", false));
        assertEquals(finishOnButtonPressed, intent.getBooleanExtra("FINISH_ON_BUTTON_PRESSED", false));
        return intent;
    }

    private static Activity click(Activity activity, int buttonId) {
        activity.findViewById(buttonId).performClick();
        return activity;
    }

    private static Activity guidePage(Class<? extends Activity> page, boolean showStartMicrophoneButton,
            boolean finishOnButtonPressed) {
        Intent intent = new Intent().putExtra("SHOW_START_MICROPHONE_BUTTON", showStartMicrophoneButton)
                .putExtra("FINISH_ON_BUTTON_PRESSED", finishOnButtonPressed);
        // The intent names no component; buildActivity sets it to the page class before launching.
        return Robolectric.buildActivity(page, intent).setup().get();
    }

    @Test
    public void firstLaunchOpensTheUserGuide() {
        // The guide starts from onCreate because the fresh preferences lack USER_GUIDE_KEY.
        opened(Robolectric.setupActivity(MainActivity.class), UserGuidePage1Activity.class, true, true);
    }

    @Test
    public void menuButtonsOpenTheirScreensOnceTheGuideIsSeen() {
        // Setting up page three first is what marks the guide as seen here, since the menu created
        // afterwards starts nothing.
        Robolectric.setupActivity(UserGuidePage3Activity.class);
        Activity menu = Robolectric.setupActivity(MainActivity.class);
        assertNull(shadowOf(menu).getNextStartedActivity());
        opened(click(menu, R.id.buttonMicrophone), MicrophoneActivity.class, false, false);
        opened(click(menu, R.id.buttonSavedSpeech), SavedSpeechActivity.class, false, false);
        opened(click(menu, R.id.buttonSettings), SettingsActivity.class, false, false);
        // Only the user guide button carries FINISH_ON_BUTTON_PRESSED, and none of the buttons
        // carries the start-microphone flag.
        opened(click(menu, R.id.buttonUserGuide), UserGuidePage1Activity.class, false, true);
    }

    @Test
    public void guideNextPassesTheFlagsOn() {
        // With both flags set, page one must forward them to page two and finish itself.
        Activity page1 = click(guidePage(UserGuidePage1Activity.class, true, true), R.id.buttonNext);
        opened(page1, UserGuidePage2Activity.class, true, true);
        assertTrue(page1.isFinishing());

        Activity page2 = click(guidePage(UserGuidePage2Activity.class, false, false), R.id.buttonNext);
        opened(page2, UserGuidePage3Activity.class, false, false);
        // With finishOnButtonPressed false the page stays open behind the next one.
        assertFalse(page2.isFinishing());
    }

    @Test
    public void guideLastPageEndsAsAsked() {
        // With the start-microphone flag only, the last page's button opens MicrophoneActivity
        // without forwarding either flag.
        opened(click(guidePage(UserGuidePage3Activity.class, true, false), R.id.buttonMicrophone),
                MicrophoneActivity.class, false, false);

        // With only the finish flag, the button starts nothing and just closes the page.
        Activity page3 = click(guidePage(UserGuidePage3Activity.class, false, true), R.id.buttonMicrophone);
        assertNull(shadowOf(page3).getNextStartedActivity());
        assertTrue(page3.isFinishing());

        // With neither flag, the button is labelled as the main menu and opens MainActivity.
        page3 = guidePage(UserGuidePage3Activity.class, false, false);
        Button button = page3.findViewById(R.id.buttonMicrophone);
        assertEquals(page3.getString(R.string.main_menu), button.getText().toString());
        opened(click(page3, R.id.buttonMicrophone), MainActivity.class, false, false);
    }
}
