// Stand-in for an internal class of the Chartboost ad SDK (com.chartboost), which can't be had
// here. It holds only the members the app's merged listeners call; no ad is loaded here.
package com.chartboost.sdk.impl;

import com.chartboost.sdk.ads.Rewarded;
import com.chartboost.sdk.callbacks.RewardedCallback;

public class m9 {
    public static void b(RewardedCallback callback, Rewarded ad) {
    }

    public static void a(RewardedCallback callback, Rewarded ad) {
    }
}
