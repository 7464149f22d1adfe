// Stand-in for an internal class of the AppLovin ad SDK (com.applovin), which can't be had here. It
// holds only the members the app's merged listeners call; no ad is loaded here.
package com.applovin.impl.mediation.d;

import com.applovin.impl.mediation.MaxErrorImpl;

public class e {
    public static void m(e listener, MaxErrorImpl error) {
    }
}
