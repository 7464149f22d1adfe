// Stand-in for the Smaato ad SDK's rewarded ad (com.smaato.sdk), which can't be had here: only the
// members the merged consumers call; it shows and fetches no ad.
package com.smaato.sdk.rewarded;

public class RewardedInterstitialAd {
}
