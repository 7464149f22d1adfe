// Stand-in for the banner ad view of the AppLovin ad SDK (com.applovin), which can't be had here.
// It holds only the members the app's merged runnables call; with no ads here it does nothing.
package com.applovin.impl.mediation.ads;

public class MaxAdViewImpl {
    public static void i(MaxAdViewImpl view) {
    }

    public static void k(MaxAdViewImpl view, a_2.a_3 ad, com.applovin.impl.mediation.d_2.a_2 listener) {
    }
}
