// Stand-in for the native ad of the AppLovin ad SDK (com.applovin), which can't be had here. The
// app only passes it along.
package com.applovin.mediation.nativeAds;

/**
 * Lacks AppLovin's getters, such as getTitle.
 */
public class MaxNativeAd {
}
