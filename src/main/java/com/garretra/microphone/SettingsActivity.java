/*
 * Binds two checkboxes to settings persisted through AppSettings: recording speech and keeping the
 * screen on. Each listener writes the new state through on every change, and each box is set from
 * its stored value only after its listener is attached.
 */
package com.garretra.microphone;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.garretra.microphone.config.AppConfig;
import com.garretra.microphone.config.AppSettings;

public class SettingsActivity extends AAActivity {
    private CheckBox recordSpeechBox;
    private CheckBox keepScreenBox;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(-10888796);
        }
        recordSpeechBox = this.findViewById(R.id.checkBoxRecordSpeech);
        recordSpeechBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // In the trial build, checking the box is refused: a toast is shown, the box is
                // unchecked and false is stored. The unchecked event from setChecked(false) then
                // stores false again through the else branch.
                if (AppConfig.isTrialVersion && isChecked == true) {
                    Toast.makeText(SettingsActivity.this, R.string.full_version_only,
                            Toast.LENGTH_LONG).show();
                    recordSpeechBox.setChecked(false);
                    AppSettings.setRecordSpeech(false);
                } else {
                    AppSettings.setRecordSpeech(isChecked);
                }
            }

        });
        // Because the listener is already attached, any change from the layout's initial state
        // passes through it, so a stored true is reset to false in the trial build.
        recordSpeechBox.setChecked(AppSettings.isRecordSpeech());

        keepScreenBox = this.findViewById(R.id.checkBoxKeepScreen);
        keepScreenBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppSettings.setKeepScreenOn(isChecked);
            }
        });
        keepScreenBox.setChecked(AppSettings.isKeepScreenOn());
    }
}
