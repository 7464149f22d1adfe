// Stand-in for the Chartboost ad SDK's banner callback (com.chartboost), which can't be had here.
// No member of it is called.
package com.chartboost.sdk.callbacks;

/**
 * Lacks Chartboost's callbacks, such as onAdLoaded.
 */
public interface BannerCallback {
}
