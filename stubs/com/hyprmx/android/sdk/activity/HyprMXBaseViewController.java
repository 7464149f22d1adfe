// Stand-in for the ad screen controller of the HyprMX ad SDK (com.hyprmx), which can't be had here. It holds
// only the members the app's merged listeners call; the app only passes it along.
package com.hyprmx.android.sdk.activity;

public class HyprMXBaseViewController {
}
