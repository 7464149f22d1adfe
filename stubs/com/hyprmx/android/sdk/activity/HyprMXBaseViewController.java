// Stand-in for the ad screen controller of the HyprMX ad SDK (com.hyprmx), which can't be had here.
// The app only passes it along.
package com.hyprmx.android.sdk.activity;

public class HyprMXBaseViewController {
}
