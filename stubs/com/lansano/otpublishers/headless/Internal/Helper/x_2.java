// Stand-in for the consent SDK (com.lansano.otpublishers.headless, a renamed package no artifact
// provides), which can't be had here: its live-data helper: the value a LiveData holds now.
package com.lansano.otpublishers.headless.Internal.Helper;

import androidx.lifecycle.LiveData;

public class x_2 {
    public static Object b(Object liveData) {
        return ((LiveData<?>) liveData).getValue();
    }
}
