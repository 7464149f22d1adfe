// Stand-in for the consent SDK's helpers (com.lansano.otpublishers.headless, a renamed package no artifact provides), which can't be had here. It holds only the members the app's
// merged listeners call.
package com.lansano.otpublishers.headless.Internal;

import android.content.Context;

public class b {
    /** Would open the link; with no consent pages here there is nothing to open. */
    public static void m(Context context, String url) {
    }
}
