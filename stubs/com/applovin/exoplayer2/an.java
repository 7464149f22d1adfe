// Stand-in for the repackaged player of the AppLovin ad SDK (com.applovin), which can't be had here.
// It holds only the members the app's merged runnables call; with no ads here it does nothing.
package com.applovin.exoplayer2;

public class an {
    /** The commands the player offers. */
    public static class a_2 {
    }

    /** A playback position, before or after a discontinuity. */
    public static class e {
    }
}
