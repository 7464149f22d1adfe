// Stand-in for the HyprMX ad SDK's footer (com.hyprmx), which can't be had here. It holds only the
// members the app's merged listeners call; no ad is shown here.
package com.hyprmx.android.sdk.footer;

import android.view.View;

public class FooterFragment {
    public static void d(FooterFragment footer, String url, View clicked) {
    }

    public static void e(FooterFragment footer, View clicked) {
    }

    public static void f(FooterFragment footer, View clicked) {
    }
}
