// Stand-in for the repackaged player of the AppLovin ad SDK (com.applovin), which can't be had here. It holds
// only the members the app's merged listeners call; the app only passes it and its position info (e) along.
package com.applovin.exoplayer2;

public class an {
    /** A playback position, before or after a discontinuity. */
    public static class e {
    }
}
