// Stand-in for a consent SDK detail screen (com.lansano.otpublishers.headless, a renamed package no
// artifact provides), which can't be had here: the group id, its toggles and event listener. It
// holds only the members the app's merged listeners call.
package com.lansano.otpublishers.headless.UI.fragment;

import android.widget.CompoundButton;
import com.lansano.otpublishers.headless.Internal.Event.a_2;

public class g1_2 {
    public String Q;
    public CompoundButton D;
    public CompoundButton E;
    public a_2 d0;
}
