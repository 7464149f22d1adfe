// Stand-in for an internal part of the AppLovin ad SDK (com.applovin.impl.sdk), which can't be had
// here; no ad is shown here, so it does nothing. It holds only the members the app's merged
// runnables use.
package com.applovin.impl.sdk;

import com.applovin.sdk.AppLovinSdk;

public class n_2 {
    public static void a(n_2 sdk, AppLovinSdk.SdkInitializationListener listener) {
    }
}
