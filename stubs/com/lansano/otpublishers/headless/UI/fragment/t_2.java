// Stand-in for a consent SDK preference screen (com.lansano.otpublishers.headless, a renamed
// package no artifact provides), which can't be had here. It holds only the members the app's
// merged listeners call.
package com.lansano.otpublishers.headless.UI.fragment;

import android.view.View;
import android.widget.CompoundButton;

public class t_2 {
    public CompoundButton L;
    public CompoundButton M;
    public org.json.JSONObject e0 = new org.json.JSONObject();

    public void g(String groupId, boolean checked, View toggle) {
    }

    public void k(boolean checked, String groupId) {
    }

    public void f(CompoundButton toggle, boolean fromUser) {
    }
}
