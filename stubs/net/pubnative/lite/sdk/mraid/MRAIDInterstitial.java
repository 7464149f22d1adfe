// Stand-in for the MRAID interstitial of the HyBid ad SDK (net.pubnative.lite.sdk), which can't be had here.
// It holds only the members the app's merged runnables call; with no ads here it does nothing.
package net.pubnative.lite.sdk.mraid;

public class MRAIDInterstitial {
    public static void i(MRAIDInterstitial interstitial) {
    }
}
