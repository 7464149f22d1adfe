// Stand-in for the consent SDK (com.lansano.otpublishers.headless, a renamed package no artifact
// provides), which can't be had here: the binding of its vendor list header: c is the all-vendors toggle.
package com.lansano.otpublishers.headless.databinding;

import android.widget.CompoundButton;

public class h_2 {
    public final CompoundButton c;

    public h_2(CompoundButton allVendorsToggle) {
        this.c = allVendorsToggle;
    }
}
