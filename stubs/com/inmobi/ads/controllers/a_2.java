// Stand-in for an internal part of the InMobi ad SDK (com.inmobi.ads.controllers), which can't be
// had here; the app only passes it along. It holds only the members the app's merged runnables use.
package com.inmobi.ads.controllers;

public class a_2 {
    public static void c(a_2 controller, com.inmobi.media.cb_2 value) {
    }

}
