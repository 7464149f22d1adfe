// Stand-in for the MRAID native feature provider of the HyBid ad SDK (net.pubnative.lite.sdk),
// which can't be had here. It holds only the members the app's merged runnables call; with no ads
// here it does nothing.
package net.pubnative.lite.sdk.mraid.nativefeature;

public class MRAIDNativeFeatureProvider {
    public static void a(MRAIDNativeFeatureProvider provider, String value) {
    }
}
