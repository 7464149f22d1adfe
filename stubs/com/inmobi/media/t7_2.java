// Stand-in for an internal type of the InMobi ad SDK (com.inmobi), which can't be had here. It
// holds only the member dispatch.DispatchRunnable calls; with no ads it does nothing.
package com.inmobi.media;

public class t7_2 {
    public static void a(z1_2 source, t7_2 target) {
    }
}
