// Stand-in for an internal class of the AppLovin ad SDK (com.applovin), which can't be had here.
// It holds only the members the app's merged runnables call; with no ads here it does nothing.
package com.applovin.impl.sdk;

public class u_2 {
    public static void a(u_2 target, Long value) {
    }
}
