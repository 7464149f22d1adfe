// Stand-in for the native-ad load listener of the AppLovin ad SDK (com.applovin), which can't be
// had here. The app only passes it along.
package com.applovin.impl.sdk.nativeAd;

public interface AppLovinNativeAdLoadListener {
}
