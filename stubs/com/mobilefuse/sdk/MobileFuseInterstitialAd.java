// Stand-in for the MobileFuseInterstitialAd of the MobileFuse ad SDK (com.mobilefuse), which can't
// be had here. It holds only the members the app's merged runnables call; with no ads here it does
// nothing.
package com.mobilefuse.sdk;

public class MobileFuseInterstitialAd {
    public static void d(MobileFuseInterstitialAd target) {
    }
}
