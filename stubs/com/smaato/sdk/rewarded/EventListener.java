// Stand-in for the Smaato ad SDK's rewarded-ad listener (com.smaato.sdk), which can't be had here:
// only the members the merged consumers call.
package com.smaato.sdk.rewarded;

public interface EventListener {
    void onAdTTLExpired(RewardedInterstitialAd ad);

    void onAdLoaded(RewardedInterstitialAd ad);

    void onAdStarted(RewardedInterstitialAd ad);
}
