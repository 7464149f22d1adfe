// Stand-in for the Smaato ad SDK's rewarded ad loader (com.smaato.sdk), which can't be had here:
// only the member the merged callbacks call.
package com.smaato.sdk.rewarded.model.csm;

import com.smaato.sdk.rewarded.csm.SMARewardedNetworkEvent;

public class RewardedCsmAdLoader {
    /** Whether the network event belongs to the named network; no network is loaded here. */
    public static boolean c(String networkName, SMARewardedNetworkEvent event) {
        return false;
    }
}
