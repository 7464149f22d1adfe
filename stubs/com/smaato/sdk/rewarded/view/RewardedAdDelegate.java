// Stand-in for the Smaato ad SDK's rewarded screen delegate (com.smaato.sdk), which can't be had
// here: only the members the merged consumers call; it shows and fetches no ad.
package com.smaato.sdk.rewarded.view;

import com.smaato.sdk.core.util.fi.Consumer;

public class RewardedAdDelegate {
    public static void q(Consumer consumer) {
    }
}
