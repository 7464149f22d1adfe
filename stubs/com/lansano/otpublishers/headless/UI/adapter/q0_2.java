// Stand-in for a consent SDK list adapter (com.lansano.otpublishers.headless, a renamed package no
// artifact provides): the app's merged click listener uses only its row holder's callback f.
package com.lansano.otpublishers.headless.UI.adapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class q0_2 {
    /** One row: f is called with the value of the tapped item. */
    public static class a_2 {
        public Function1<? super String, Unit> f;
    }
}
