// Stand-in for the consent SDK's helpers (com.lansano.otpublishers.headless, a renamed package no
// artifact provides), which can't be had here. It holds only the members the app's merged listeners
// and the TV dialog call.
package com.lansano.otpublishers.headless.Internal;

import android.content.Context;

public class b {
    /** Would open the link; with no consent pages here there is nothing to open. */
    public static void m(Context context, String url) {
    }

    /** Whether a setting is missing or empty. */
    public static boolean p(String value) {
        return value == null || value.isEmpty();
    }

    /** Whether the screen's context lacks the AppCompat theme its views need. */
    public static boolean y(Context context) {
        return !(context instanceof androidx.appcompat.app.AppCompatActivity);
    }
}
