// Stand-in for an internal part of the InMobi ad SDK (com.inmobi.ads.controllers), which can't be
// had here. It holds only the members the app's merged runnables call; with no ads here it does
// nothing.
package com.inmobi.ads.controllers;

public class a_2 {
    public static void c(a_2 controller, com.inmobi.media.cb_2 value) {
    }
}
