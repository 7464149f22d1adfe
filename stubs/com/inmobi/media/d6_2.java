// Stand-in for an internal class of the InMobi ad SDK (com.inmobi), which can't be had here. It
// holds only the members the app's merged listeners call; no ad is loaded here.
package com.inmobi.media;

public class d6_2 {
    public static void a(d6_2 target, String value) {
    }

    public static void d(d6_2 target, String first, String second) {
    }

    public static void b(d6_2 target, String value) {
    }
}
