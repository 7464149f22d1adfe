// Stand-in for an ad controller of the InMobi ad SDK (com.inmobi), which can't be had here.
// It holds only the members the app's merged runnables call; with no ads here it does nothing.
package com.inmobi.ads.controllers;

import com.inmobi.ads.AdMetaInfo;

public class d_2 {
    public static void C(d_2 controller) {
    }

    public static void D(d_2 controller) {
    }

    public static void z(d_2 controller, AdMetaInfo info) {
    }
}
