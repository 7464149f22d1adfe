// Stand-in for an internal type of the AppLovin ad SDK (com.applovin), which can't be had here.
// It holds only the member dispatch.DispatchRunnable calls; with no ads no topics are asked for,
// so it does nothing.
package com.applovin.impl.sdk;

import android.adservices.topics.GetTopicsRequest;

public class aa_2 {
    public static void a(aa_2 target, GetTopicsRequest request) {
    }
}
