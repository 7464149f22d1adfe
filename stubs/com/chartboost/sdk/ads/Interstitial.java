// Stand-in for the interstitial of the Chartboost ad SDK (com.chartboost), which can't be had here. It holds
// only the members the app's merged listeners call; the app only passes it along.
package com.chartboost.sdk.ads;

public class Interstitial {
}
