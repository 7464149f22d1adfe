// Stand-in for the consent SDK's logger (com.lansano.otpublishers.headless, a renamed package no
// artifact provides), which can't be had here: it writes to the Android log. It holds only the
// members the app's merged listeners call.
package com.lansano.otpublishers.headless.Internal.Log;

public class OTLogger {
    public static void a(int priority, String tag, String message) {
        android.util.Log.println(priority, tag, message);
    }
}
