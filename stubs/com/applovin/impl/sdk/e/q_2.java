// Stand-in for an internal part of the AppLovin ad SDK (com.applovin.impl.sdk.e), which can't be
// had here; no ad is shown here, so it does nothing. It holds only the members the app's merged
// runnables use.
package com.applovin.impl.sdk.e;

public class q_2 {
    public static void a(q_2 manager, Runnable task) {
    }
}
