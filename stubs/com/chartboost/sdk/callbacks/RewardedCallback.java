// Stand-in for the Chartboost ad SDK's rewarded-ad callback (com.chartboost), which can't be had
// here. The app only passes it along.
package com.chartboost.sdk.callbacks;

/**
 * Lacks Chartboost's callbacks, such as onRewardEarned.
 */
public interface RewardedCallback {
}
