// Stand-in for a consent SDK list adapter (com.lansano.otpublishers.headless, a renamed package no
// artifact provides), which can't be had here: its checked row. It holds only the members the app's
// merged listeners call.
package com.lansano.otpublishers.headless.UI.adapter;

import android.widget.CompoundButton;

public class c0_2 {
    public CompoundButton g;

    /** One row: c is its check box. */
    public static class a_2 {
        public CompoundButton c;
    }
}
