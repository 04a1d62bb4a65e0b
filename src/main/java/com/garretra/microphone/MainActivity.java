/*
 * Builds the menu screen. On creation it locks portrait mode, tints the status bar on Lollipop and
 * later, and, while the USER_GUIDE_KEY preference is missing or false, at once starts the guide's
 * first page with both boolean extras set. The menu is still laid out behind the guide. Each of
 * the four buttons starts one Intent built here in onCreate. The user guide button's Intent
 * carries only FINISH_ON_BUTTON_PRESSED.
 */
package com.garretra.microphone;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;

/**
 * The main menu. A first launch, before the user guide has been seen, goes through the guide
 * into the microphone screen.
 */
public class MainActivity extends AAActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // setStatusBarColor exists only from API 21, so older devices skip the tint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(-10888796);
        }
        // This class only reads the key and never writes it, so the guide reopens on every launch
        // until another screen stores true.
        if (!PreferenceManager.getDefaultSharedPreferences(this).getBoolean("USER_GUIDE_KEY", false)) {
            Intent intent = new Intent(getBaseContext(), UserGuidePage1Activity.class);
            intent.putExtra("SHOW_START_MICROPHONE_BUTTON", true);
            intent.putExtra("FINISH_ON_BUTTON_PRESSED", true);
            startActivity(intent);
        }
        openOnClick(R.id.buttonMicrophone, new Intent(getBaseContext(), MicrophoneActivity.class));
        openOnClick(R.id.buttonSavedSpeech, new Intent(getBaseContext(), SavedSpeechActivity.class));
        openOnClick(R.id.buttonSettings, new Intent(getBaseContext(), SettingsActivity.class));
        Intent userGuide = new Intent(getBaseContext(), UserGuidePage1Activity.class);
        userGuide.putExtra("FINISH_ON_BUTTON_PRESSED", true);
        openOnClick(R.id.buttonUserGuide, userGuide);
    }

    /**
     * The same Intent object is captured once and reused on every click of that button. It is
     * final so the anonymous listener may capture it.
     */
    private void openOnClick(int buttonId, final Intent intent) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                startActivity(intent);
            }
        });
    }
}
