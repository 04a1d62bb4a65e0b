/*
 * Runs the microphone screen. One button flips microphoneOn through setMicrophoneOn, which starts
 * or stops OpenSlController and relabels the button. onDestroy switches it off if it is still on.
 * When the device has a Bluetooth adapter, an A2dpServiceListener is connected, and its callback
 * writes whether any A2DP device is connected. Without an adapter the text stays as the layout
 * sets it. The keep-screen-on flag is read from AppSettings once, at creation.
 */
package com.garretra.microphone;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.garretra.microphone.config.AppSettings;

/**
 * Switches the microphone on and off and shows whether a Bluetooth speaker is connected.
 */
public class MicrophoneActivity extends AAActivity {
    /**
     * Mirrors the engine's state. It starts false because this class starts the engine only from
     * the button.
     */
    private boolean microphoneOn = false;
    private Button microphoneButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_microphone);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(-10888796);
        }
        if (AppSettings.isKeepScreenOn()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        microphoneButton = findViewById(R.id.buttonMicrophone);
        microphoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                setMicrophoneOn(!microphoneOn);
            }
        });
        // Final so the anonymous A2DP callback can write to it later.
        final TextView bluetoothText = findViewById(R.id.textViewBluetooth);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            new A2dpServiceListener(new A2dpServiceListener.A2dpCallback() {
                @Override
                public void onA2dpConnected(BluetoothA2dp a2dp) {
                    bluetoothText.setText(a2dp.getConnectedDevices().isEmpty()
                            ? R.string.bluetooth_not_connected : R.string.bluetooth_connected);
                }
            }).connect(this, adapter);
        }
    }

    @Override
    public void onDestroy() {
        // Stops only when running, so closing the screen never sends a stop without a matching
        // start.
        if (microphoneOn) {
            setMicrophoneOn(false);
        }
        super.onDestroy();
    }

    /**
     * The engine call comes before the field and label update, so if start or stop throws,
     * microphoneOn and the button keep their old values.
     */
    private void setMicrophoneOn(boolean on) {
        if (on) {
            OpenSlController.start();
        } else {
            OpenSlController.stop();
        }
        microphoneOn = on;
        microphoneButton.setText(on ? R.string.stop_microphone : R.string.start_microphone);
    }
}
