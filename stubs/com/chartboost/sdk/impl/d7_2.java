// Stand-in for the Chartboost ad SDK's logger (com.chartboost), which can't be had here: it writes
// to the Android log. It holds only the member the app's helpers call.
package com.chartboost.sdk.impl;

public class d7_2 {
    public static void b(String tag, String message) {
        android.util.Log.e(tag, message);
    }
}
