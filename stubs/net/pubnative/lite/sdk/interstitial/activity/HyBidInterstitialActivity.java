// Stand-in for the HyBid ad SDK's interstitial screen (net.pubnative.lite.sdk), which can't be had
// here. It holds only the members the app's merged listeners call; no interstitial is shown here,
// so there is nothing to dismiss.
package net.pubnative.lite.sdk.interstitial.activity;

public class HyBidInterstitialActivity {
    public void dismiss() {
    }
}
