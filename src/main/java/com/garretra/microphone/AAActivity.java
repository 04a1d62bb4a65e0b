/*
 * Stores the application context in ResourceStrings and AppSettings during onCreate. Until this
 * runs, their static getters have no context and throw NullPointerException, so subclasses must
 * call super.onCreate before reading strings or settings.
 */
package com.garretra.microphone;

import android.app.Activity;
import android.os.Bundle;

import com.garretra.microphone.config.AppSettings;
import com.garretra.middletier.resources.ResourceStrings;

/**
 * Base of every activity. Hands the application context to the static helpers before a screen
 * reads a string or a setting.
 */
public class AAActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application context is stored rather than the activity, because these static fields
        // outlive each screen.
        ResourceStrings.setContext(getApplicationContext());
        AppSettings.setContext(getApplicationContext());
    }
}
