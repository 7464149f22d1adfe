// Stand-in for the HyBid ad SDK's reporting tracker (net.pubnative.lite.sdk), which can't be had
// here. The app only passes it along.
package net.pubnative.lite.sdk.analytics.tracker;

public interface ReportingTracker {
}
