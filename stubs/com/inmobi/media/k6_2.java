// Stand-in for an internal class of the InMobi ad SDK (com.inmobi), which can't be had here. It
// holds only the members the app's merged listeners call; no ad is loaded here.
package com.inmobi.media;

public class k6_2 {
    public static void a(k6_2 target, b2_2 value) {
    }
}
