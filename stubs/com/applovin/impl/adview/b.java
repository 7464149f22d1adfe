// Stand-in for an internal class of the AppLovin ad SDK (com.applovin), which can't be had here. It
// holds only the members the app's merged listeners call; no ad is shown here.
package com.applovin.impl.adview;

import android.view.MotionEvent;

public class b {
    public static void v(android.webkit.WebView view) {
    }

    public static void m(b view, MotionEvent event) {
    }
}
