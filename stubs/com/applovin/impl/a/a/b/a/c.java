// Stand-in for a native ad view's click handler of the AppLovin ad SDK (com.applovin), which can't
// be had here. It holds only the members the app's merged listeners call; no ad is shown here, so a
// tap opens nothing.
package com.applovin.impl.a.a.b.a;

import android.view.View;

public class c {
    public static void a(c target, View clicked) {
    }
}
