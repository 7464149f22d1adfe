// Stand-in for a consent SDK screen (com.lansano.otpublishers.headless, a renamed package no
// artifact provides). It holds only the members the app's merged click listeners use: the SDK
// filter dialog it opens (j) and its back step (nothing is shown here, so it does nothing).
package com.lansano.otpublishers.headless.UI.fragment;

import androidx.fragment.app.DialogFragment;

public class g0_2 extends androidx.fragment.app.Fragment {
    public final DialogFragment j = new DialogFragment();

    public void a() {
    }
}
