// Stand-in for the ad feedback form helper of the HyBid ad SDK (net.pubnative.lite.sdk), which
// can't be had here. The app only passes it along.
package net.pubnative.lite.sdk.contentinfo;

public class AdFeedbackFormHelper {
}
