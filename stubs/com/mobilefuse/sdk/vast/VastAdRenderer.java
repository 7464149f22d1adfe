// Stand-in for the VastAdRenderer of the MobileFuse ad SDK (com.mobilefuse), which can't be had here.
// It holds only the members the app's merged runnables call; with no ads here it does nothing.
package com.mobilefuse.sdk.vast;

public class VastAdRenderer {
    public static void b(VastAdRenderer target) {
    }

    public static void h(VastAdRenderer target) {
    }
}
