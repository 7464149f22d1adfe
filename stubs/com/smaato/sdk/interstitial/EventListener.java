// Stand-in for the Smaato ad SDK's interstitial listener (com.smaato.sdk), which can't be had here:
// only the members the merged consumers call.
package com.smaato.sdk.interstitial;

public interface EventListener {
    void onAdTTLExpired(InterstitialAd ad);

    void onAdImpression(InterstitialAd ad);

    void onAdClosed(InterstitialAd ad);

    void onAdClicked(InterstitialAd ad);
}
