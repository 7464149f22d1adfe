// Stand-in for an internal class of the Chartboost ad SDK (com.chartboost), which can't be had
// here. It holds only the members the app's merged listeners call; the SDK is never started here.
package com.chartboost.sdk.impl;

import com.chartboost.sdk.callbacks.StartCallback;

public class w2_2 {
    public static void a(w2_2 target, String appId, String signature, StartCallback callback) {
    }
}
