// Stand-in for an internal class of the InMobi ad SDK (com.inmobi), which can't be had here. It
// holds only the members the app's merged listeners call; no ad is loaded here.
package com.inmobi.ads.controllers;

import com.inmobi.ads.AdMetaInfo;

public class e {
    public static void t(e controller, com.inmobi.media.kc_2 response) {
    }

    public static void l(e controller, com.inmobi.ads.banner.a_2 banner) {
    }

    public static void m(e controller, AdMetaInfo info) {
    }

    public static void o(e controller, byte[] response) {
    }
}
