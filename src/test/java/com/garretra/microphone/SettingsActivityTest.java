/*
 * Checks that the two settings checkboxes write through to AppSettings and that a new
 * SettingsActivity shows the stored value. Each box call sets up a new activity, so a second call
 * reads the state back from preferences.
 */
package com.garretra.microphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.garretra.microphone.config.AppConfig;
import com.garretra.microphone.config.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private CheckBox box(int id) {
        return Robolectric.setupActivity(SettingsActivity.class).findViewById(id);
    }

    @Test
    public void keepScreenOnIsStoredAndShown() {
        box(R.id.checkBoxKeepScreen).performClick();
        assertTrue(AppSettings.isKeepScreenOn());
        assertTrue(box(R.id.checkBoxKeepScreen).isChecked());
    }

    @Test
    public void recordSpeechIsForTheFullVersionOnly() {
        CheckBox recordSpeech = box(R.id.checkBoxRecordSpeech);
        // While isTrialVersion is true, the click is refused with a toast, and both the box and
        // the setting stay false.
        recordSpeech.performClick();
        assertEquals(recordSpeech.getContext().getString(R.string.full_version_only),
                ShadowToast.getTextOfLatestToast());
        assertFalse(recordSpeech.isChecked());
        assertFalse(AppSettings.isRecordSpeech());

        // The static flag outlives this test, so finally restores it for later tests in the same
        // process.
        AppConfig.isTrialVersion = false;
        try {
            // Clicks the box on the activity created before the flag changed, so the trial check
            // must happen at click time.
            recordSpeech.performClick();
            assertTrue(AppSettings.isRecordSpeech());
            assertTrue(box(R.id.checkBoxRecordSpeech).isChecked());
        } finally {
            AppConfig.isTrialVersion = true;
        }
    }
}
