// Stand-in for the native ad of the HyBid ad SDK (net.pubnative.lite.sdk), which can't be had here. It holds
// only the members the app's merged listeners call; no ad is shown here, so no form opens.
package net.pubnative.lite.sdk.models;

import net.pubnative.lite.sdk.contentinfo.AdFeedbackFormHelper;

public class NativeAd {
    public static void a(NativeAd ad, AdFeedbackFormHelper helper, String url, boolean isValid) {
    }
}
