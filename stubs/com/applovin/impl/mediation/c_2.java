// Stand-in for an internal mediation class of the AppLovin ad SDK (com.applovin), which can't be had here.
// It holds only the members the app's merged runnables call; with no ads here it does nothing.
package com.applovin.impl.mediation;

public class c_2 {
    public static void a(c_2 target, com.applovin.impl.mediation.b.c result) {
    }
}
