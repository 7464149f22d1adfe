// Stand-in for the interstitial callback of the Chartboost ad SDK (com.chartboost), which can't be
// had here. The app only passes it along.
package com.chartboost.sdk.callbacks;

/**
 * Lacks Chartboost's callbacks, such as onAdDismiss.
 */
public interface InterstitialCallback {
}
