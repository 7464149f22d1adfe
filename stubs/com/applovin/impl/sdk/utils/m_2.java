// Stand-in for an internal helper of the AppLovin ad SDK (com.applovin), which can't be had here.
// It holds only the members the app's merged runnables call; with no ads there is no reward, click,
// playback or native ad event to report, so they do nothing.
package com.applovin.impl.sdk.utils;

import com.applovin.impl.sdk.AppLovinError;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAd;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdEventListener;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdLoadListener;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

import java.util.Map;

public final class m_2 {
    public static void w(AppLovinAdRewardListener listener, AppLovinAd ad, Map<?, ?> response) {
    }

    public static void Q(AppLovinNativeAdLoadListener listener, AppLovinError error) {
    }

    public static void n(AppLovinAdRewardListener listener, AppLovinAd ad, Map<?, ?> response) {
    }

    /** A playback event for the listener; with no ads there is none to report, so it does nothing. */
    public static void D(AppLovinAdVideoPlaybackListener listener, AppLovinAd ad) {
    }

    /** A click for the listener; with no ads there is none to report, so it does nothing. */
    public static void j(AppLovinAdClickListener listener, AppLovinAd ad) {
    }

    public static void H(AppLovinNativeAdEventListener listener, AppLovinNativeAd ad) {
    }
}
