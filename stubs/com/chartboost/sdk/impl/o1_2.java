// Stand-in for an internal type of the Chartboost ad SDK (com.chartboost), which can't be had here.
// It holds only the members the app's merged runnables call; with no ads there is no banner event
// to report, so they do nothing.
package com.chartboost.sdk.impl;

import com.chartboost.sdk.ads.Banner;
import com.chartboost.sdk.callbacks.BannerCallback;

public class o1_2 {
    public static void e(BannerCallback callback, Banner banner) {
    }

    public static void c(BannerCallback callback, Banner banner) {
    }
}
