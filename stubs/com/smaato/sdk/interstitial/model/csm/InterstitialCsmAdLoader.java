// Stand-in for the Smaato ad SDK's interstitial mediation loader (com.smaato.sdk), which can't be
// had here: only the members the merged consumers call; it loads no ad.
package com.smaato.sdk.interstitial.model.csm;

import com.smaato.sdk.core.csm.Network;

public class InterstitialCsmAdLoader {
    public static void b(InterstitialCsmAdLoader loader, Network network, InterstitialCsmBaseDelegate delegate) {
    }
}
