// Stand-in for the HyBid ad SDK's reporting tracker (net.pubnative.lite.sdk), which can't be had here. It holds only the members the app's
// merged listeners call.
package net.pubnative.lite.sdk.analytics.tracker;

public interface ReportingTracker {
}
