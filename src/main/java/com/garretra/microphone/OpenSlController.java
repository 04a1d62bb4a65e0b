/*
 * Forwards start and stop, unchanged, to openslJNI's static methods.
 */
package com.garretra.microphone;

public class OpenSlController {

	public static void start() {
		openslJNI.start();
	}
	
	public static void stop() {
		openslJNI.stop();
	}
}
