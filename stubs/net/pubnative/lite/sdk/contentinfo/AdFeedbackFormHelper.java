// Stand-in for the ad feedback form helper of the HyBid ad SDK (net.pubnative.lite.sdk), which can't be had here. It holds
// only the members the app's merged listeners call; the app only passes it along.
package net.pubnative.lite.sdk.contentinfo;

public class AdFeedbackFormHelper {
}
