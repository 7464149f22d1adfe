// Stand-in for an internal class of the InMobi ad SDK (com.inmobi), which can't be had here. It
// holds only the members the app's merged listeners call; no ad is loaded here.
package com.inmobi.media;

public class a1_2 {
    public static void b(g_2 target, String value) {
    }
}
