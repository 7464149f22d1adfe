// Stand-in for the omni ad of the MobileFuse ad SDK (com.mobilefuse), which can't be had here.
// It holds only the members the app's merged runnables call; with no ads here it does nothing.
package com.mobilefuse.sdk;

public class MobileFuseOmniAd {
    public static void i(MobileFuseOmniAd ad, Position position) {
    }

    /** Where the ad sits on screen. */
    public static class Position {
    }
}
