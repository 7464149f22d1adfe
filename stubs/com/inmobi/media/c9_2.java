// Stand-in for an internal type of the InMobi ad SDK (com.inmobi), which can't be had here. It
// holds only the members the app's merged runnables call; with no ads they do nothing.
package com.inmobi.media;

import com.inmobi.ads.AdMetaInfo;

public class c9_2 {
    public static void A(c9_2 target, AdMetaInfo info) {
    }

    public static void C(c9_2 target, AdMetaInfo info) {
    }
}
