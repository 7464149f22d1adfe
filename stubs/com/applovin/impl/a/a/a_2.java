// Stand-in for an internal class of the AppLovin ad SDK (com.applovin), which can't be had here. It
// holds only the members the app's merged listeners call; no ad is shown here.
package com.applovin.impl.a.a;

import android.view.View;

public class a_2 {
    public static void d(a_2 target) {
    }

    public static void e(a_2 target, View clicked) {
    }
}
