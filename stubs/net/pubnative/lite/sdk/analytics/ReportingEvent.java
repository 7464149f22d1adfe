// Stand-in for a reporting event of the HyBid ad SDK (net.pubnative.lite.sdk), which can't be had
// here. The app only passes it along.
package net.pubnative.lite.sdk.analytics;

public class ReportingEvent {
}
