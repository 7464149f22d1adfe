// Stand-in for an internal class of the Chartboost ad SDK (com.chartboost), which can't be had here. It holds
// only the members the app's merged listeners call; no ad is shown here, so no callback is told.
package com.chartboost.sdk.impl;

import com.chartboost.sdk.ads.Interstitial;
import com.chartboost.sdk.callbacks.InterstitialCallback;

public class a7_2 {
    public static void a(InterstitialCallback callback, Interstitial ad) {
    }
}
