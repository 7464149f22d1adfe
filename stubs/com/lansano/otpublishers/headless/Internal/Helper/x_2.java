// Stand-in for a consent SDK helper (com.lansano.otpublishers.headless, a renamed package no
// artifact provides): only the member the app's merged click listeners call.
package com.lansano.otpublishers.headless.Internal.Helper;

import androidx.lifecycle.LiveData;

public final class x_2 {
    private x_2() {
    }

    /** The live data's current value. */
    public static Object b(Object liveData) {
        return ((LiveData<?>) liveData).getValue();
    }
}
