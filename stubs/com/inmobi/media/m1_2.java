// Stand-in for an internal class of the InMobi ad SDK (com.inmobi), which can't be had here.
// It holds only the members the app's merged runnables call; with no ads here it does nothing.
package com.inmobi.media;

public class m1_2 {
    public static void e(m1_2 target) {
    }
}
