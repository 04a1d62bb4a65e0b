/*
 * Checks the microphone screen by its side effects: the messages logged under tag openslJNI for
 * engine calls, the window's keep-screen-on flag, and the Bluetooth text once a shadow A2DP proxy
 * is installed. Each check builds a fresh activity, so a setting or device added earlier in a test
 * affects only activities created after it.
 */
package com.garretra.microphone;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.garretra.microphone.config.AppSettings;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MicrophoneActivityTest {

    private static String lastEngineCall() {
        List<ShadowLog.LogItem> calls = ShadowLog.getLogsForTag("openslJNI");
        // Takes the newest message for the tag. An empty list makes get(-1) throw
        // IndexOutOfBoundsException.
        return calls.get(calls.size() - 1).msg;
    }

    @Test
    public void buttonSwitchesTheMicrophoneOnAndOff() {
        ActivityController<MicrophoneActivity> controller = Robolectric.buildActivity(MicrophoneActivity.class).setup();
        Button button = controller.get().findViewById(R.id.buttonMicrophone);
        button.performClick();
        assertEquals("start", lastEngineCall());
        assertEquals(controller.get().getString(R.string.stop_microphone), button.getText().toString());
        button.performClick();
        assertEquals("stop", lastEngineCall());
        assertEquals(controller.get().getString(R.string.start_microphone), button.getText().toString());

        // Leaves the microphone on and then runs the lifecycle through to destroy, so the final
        // stop must come from onDestroy.
        button.performClick();
        controller.pause().stop().destroy();
        assertEquals("stop", lastEngineCall());
    }

    @Test
    public void keepsTheScreenOnWhenSet() {
        // The setting defaults to false, so the first activity lacks the flag. Setting it
        // afterwards affects only activities created later.
        assertEquals(0, keepScreenOnFlag());
        AppSettings.setKeepScreenOn(true);
        assertEquals(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, keepScreenOnFlag());
    }

    private static int keepScreenOnFlag() {
        MicrophoneActivity activity = Robolectric.setupActivity(MicrophoneActivity.class);
        // Masks out all other window flags, so the result is either 0 or FLAG_KEEP_SCREEN_ON
        // itself.
        return activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
    }

    @Test
    public void showsWhetherABluetoothSpeakerIsConnected() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothA2dp a2dp = Shadow.newInstanceOf(BluetoothA2dp.class);
        // Installs the proxy before any activity exists. With no devices added, the text must read
        // not connected.
        shadowOf(adapter).setProfileProxy(BluetoothProfile.A2DP, a2dp);
        TextView text = Robolectric.setupActivity(MicrophoneActivity.class).findViewById(R.id.textViewBluetooth);
        assertEquals(text.getContext().getString(R.string.bluetooth_not_connected), text.getText().toString());

        // The address only needs to be valid; one connected device makes getConnectedDevices
        // non-empty.
        shadowOf(a2dp).addDevice(adapter.getRemoteDevice("00:11:22:33:44:55"), BluetoothProfile.STATE_CONNECTED);
        // A new activity is needed because the text is written only from the callback set up in
        // onCreate.
        text = Robolectric.setupActivity(MicrophoneActivity.class).findViewById(R.id.textViewBluetooth);
        assertEquals(text.getContext().getString(R.string.bluetooth_connected), text.getText().toString());
    }
}
