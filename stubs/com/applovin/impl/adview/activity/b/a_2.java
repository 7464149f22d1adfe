// Stand-in for an internal type of the AppLovin ad SDK (com.applovin), which can't be had here. It
// holds only the members the app's merged runnables and click dispatchers call; with no ads there
// is no ad view to act on, so they do nothing.
package com.applovin.impl.adview.activity.b;

import com.applovin.impl.adview.n_2;

public class a_2 {
    public static void i(n_2 adView, Runnable action) {
    }

    public static void g(n_2 adView, Runnable action) {
    }

    public static void f(a_2 target, android.view.View clicked) {
    }
}
