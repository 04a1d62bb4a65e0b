/*
 * Stand-in for the JNI bridge to the app's native OpenSL ES audio engine, which carries the
 * microphone's sound to the speaker. That engine is device code that can't be built or run
 * here, so each call is only logged.
 */
package com.garretra.microphone;

import android.util.Log;

public class openslJNI {

    public static void start() {
        Log.i("openslJNI", "start");
    }

    public static void stop() {
        Log.i("openslJNI", "stop");
    }
}
