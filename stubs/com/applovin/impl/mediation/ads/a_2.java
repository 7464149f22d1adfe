// Stand-in for a mediated ad type of the AppLovin ad SDK (com.applovin), which can't be had here.
// It holds only the members the app's merged runnables call; with no ads here it does nothing.
package com.applovin.impl.mediation.ads;

public class a_2 {
    /** A loaded ad; the app only passes it along. */
    public static class a_3 {
    }
}
