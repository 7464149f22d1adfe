// Stand-in for the interstitial callback of the Chartboost ad SDK (com.chartboost), which can't be had here. It holds
// only the members the app's merged listeners call; no member of it is called.
package com.chartboost.sdk.callbacks;

public interface InterstitialCallback {
}
