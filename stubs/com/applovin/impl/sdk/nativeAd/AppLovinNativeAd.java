// Stand-in for an internal part of the AppLovin ad SDK (com.applovin.impl.sdk.nativeAd), which
// can't be had here; the app only passes it along. It holds only the members the app's merged
// runnables use.
package com.applovin.impl.sdk.nativeAd;

public class AppLovinNativeAd {
}
