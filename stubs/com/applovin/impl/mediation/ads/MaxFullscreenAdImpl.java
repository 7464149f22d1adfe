// Stand-in for the full-screen ad of the AppLovin ad SDK (com.applovin), which can't be had here.
// It holds only the members the app's merged runnables call; with no ads here it does nothing.
package com.applovin.impl.mediation.ads;

public class MaxFullscreenAdImpl {
    public static void b(MaxFullscreenAdImpl ad, String value) {
    }

    public static void c(MaxFullscreenAdImpl ad, String value) {
    }
}
