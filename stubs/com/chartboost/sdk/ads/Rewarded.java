// Stand-in for the Chartboost ad SDK's rewarded ad (com.chartboost), which can't be had here. It holds only the members the app's
// merged listeners call.
package com.chartboost.sdk.ads;

public class Rewarded {
}
