/*
 * Wraps two boolean preferences in static getters and setters over one SharedPreferences field.
 * setContext must fill that field before any other call, or the call throws NullPointerException.
 * AAActivity does this.
 */
package com.garretra.microphone.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The user's settings, kept in the default SharedPreferences. Each is false until set.
 */
public class AppSettings {
    private static SharedPreferences settings;

    public static void setContext(Context context) {
        settings = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static boolean isRecordSpeech() {
        return settings.getBoolean("RECORD_SPEECH", false);
    }

    public static void setRecordSpeech(boolean recordSpeech) {
        // commit writes synchronously, so the value is already stored when the next screen reads
        // it.
        settings.edit().putBoolean("RECORD_SPEECH", recordSpeech).commit();
    }

    public static boolean isKeepScreenOn() {
        return settings.getBoolean("KEEP_SCREEN_ON", false);
    }

    public static void setKeepScreenOn(boolean keepScreenOn) {
        settings.edit().putBoolean("KEEP_SCREEN_ON", keepScreenOn).commit();
    }
}
