// Stand-in for the mediation listener holder of the AppLovin ad SDK (com.applovin), which can't be had here.
// It holds only the members the app's merged runnables call; with no ads here it does nothing.
package com.applovin.impl.mediation;

public class d_2 {
    /** A listener; the app only passes it along. */
    public static class a_2 {
    }
}
