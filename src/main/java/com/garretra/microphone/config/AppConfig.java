/*
 * Holds mutable static app-wide values: the recordings path, computed once at class load under
 * external storage, and the trial flag.
 */
package com.garretra.microphone.config;

import android.os.Environment;

import java.io.File;

public class AppConfig {

    /** The folder that holds the recordings. */
    public static String recordingDirectory =
            new File(Environment.getExternalStorageDirectory(), "Microphone").getPath();

    /** This build is the trial: recording speech is for the full version only. */
    public static boolean isTrialVersion = true;
}
