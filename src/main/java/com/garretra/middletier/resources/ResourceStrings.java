/*
 * Keeps one static Context so code without its own can look up strings. getString throws
 * NullPointerException until setContext has run.
 */
package com.garretra.middletier.resources;

import android.content.Context;

public class ResourceStrings {
    private static Context context;

    public static void setContext(Context applicationContext) {
        context = applicationContext;
    }

    /** The string of a resource id, the app's or android.R's. */
    public static String getString(int id) {
        return context.getString(id);
    }
}
