// Stand-in for the Nimbus mediation adapter of the AppLovin ad SDK (com.applovin), which can't be had
// here. It holds only the members the app's merged listeners call; no ad is shown here.
package com.applovin.mediation.adapters;

import com.applovin.sdk.AppLovinAd;

public class NimbusMediationAdapter {
    public static class NimbusAdapterAdViewListener {
        public static void a(NimbusAdapterAdViewListener listener, AppLovinAd ad) {
        }
    }
}
