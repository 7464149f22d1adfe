// Stand-in for an internal part of the AppLovin ad SDK (com.applovin.impl.sdk.nativeAd), which
// can't be had here. The app only passes it along.
package com.applovin.impl.sdk.nativeAd;

public class AppLovinNativeAd {
}
