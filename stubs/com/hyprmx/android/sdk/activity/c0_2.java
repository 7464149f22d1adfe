// Stand-in for an ad screen click handler of the HyprMX ad SDK (com.hyprmx), which can't be had
// here. It holds only the members the app's merged listeners call; no ad is shown here, so a tap
// does nothing.
package com.hyprmx.android.sdk.activity;

import android.view.View;

public class c0_2 {
    public static void a(HyprMXBaseViewController controller, View clicked) {
    }
}
