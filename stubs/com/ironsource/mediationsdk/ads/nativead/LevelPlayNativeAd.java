// Stand-in for the ironSource ad SDK's native ad (com.ironsource), which can't be had here. It
// holds only the member dispatch.DispatchRunnable calls; with no ads there is no listener to tell
// of a failed load, so it does nothing.
package com.ironsource.mediationsdk.ads.nativead;

import com.ironsource.mediationsdk.logger.IronSourceError;

public class LevelPlayNativeAd {
    public static void b(LevelPlayNativeAd ad, IronSourceError error) {
    }
}
