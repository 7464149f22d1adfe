// Stand-in for the MraidAdRenderer of the MobileFuse ad SDK (com.mobilefuse), which can't be had here.
// It holds only the members the app's merged runnables call; with no ads here it does nothing.
package com.mobilefuse.sdk.mraid;

public class MraidAdRenderer {
    public static void a(MraidAdRenderer target) {
    }

    public static void j(MraidAdRenderer target) {
    }
}
