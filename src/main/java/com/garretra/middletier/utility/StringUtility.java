/*
 * Cuts at the last dot only, so "talk.v1.wav" gives "talk.v1"; a null name throws
 * NullPointerException.
 */
package com.garretra.middletier.utility;

public class StringUtility {

    /** The file name without its last ".ext"; a name with no dot comes back whole. */
    public static String removeExtension(String fileName) {
        int dot = fileName.lastIndexOf('.');
        return dot < 0 ? fileName : fileName.substring(0, dot);
    }
}
