// Stand-in for the postback service of the AppLovin ad SDK (com.applovin), which can't be had here.
// It holds only the members the app's merged runnables call; with no ads here it does nothing.
package com.applovin.impl.sdk;

import com.applovin.sdk.AppLovinPostbackListener;

public class ae_2 {
    public static void b(ae_2 service, com.applovin.impl.sdk.network.i_2 request, AppLovinPostbackListener listener) {
    }
}
