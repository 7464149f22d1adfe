// Stand-in for the Chartboost ad SDK's rewarded ad (com.chartboost), which can't be had here. The
// app only passes it along.
package com.chartboost.sdk.ads;

/**
 * Lacks Chartboost's cache and show methods.
 */
public class Rewarded {
}
