// Stand-in for the native ad view of the AppLovin ad SDK (com.applovin), which can't be had here. It holds
// only the members the app's merged listeners call; no ad is shown here, so a tap opens nothing.
package com.applovin.mediation.nativeAds;

import android.view.View;

public class MaxNativeAdView {
    public static void b(MaxNativeAd ad, View clicked) {
    }
}
