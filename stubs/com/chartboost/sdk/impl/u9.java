// Stand-in for an internal part of the Chartboost ad SDK (com.chartboost.sdk.impl), which can't be
// had here; no ad is shown here, so it does nothing. It holds only the members the app's merged
// runnables use.
package com.chartboost.sdk.impl;

import com.chartboost.sdk.callbacks.StartCallback;
import com.chartboost.sdk.events.StartError;

public class u9 {
    public static void a(StartCallback callback, StartError error) {
    }
}
