// Stand-in for a pending request of the HyBid ad SDK (net.pubnative.lite.sdk), which can't be had
// here. The app only passes it along.
package net.pubnative.lite.sdk.network;

public class PendingRequest {
}
