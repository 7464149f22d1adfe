// Stand-in for the Chartboost ad SDK's banner (com.chartboost), which can't be had here. The app
// only passes it along.
package com.chartboost.sdk.ads;

/**
 * Lacks Chartboost's cache and show methods.
 */
public class Banner {
}
