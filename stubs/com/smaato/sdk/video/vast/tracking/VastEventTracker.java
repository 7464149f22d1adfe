// Stand-in for the Smaato ad SDK's VAST event tracker (com.smaato.sdk), which can't be had here:
// only the members the merged consumers call; no ad plays here, so nothing is tracked.
package com.smaato.sdk.video.vast.tracking;

import com.smaato.sdk.video.vast.tracking.macro.PlayerState;

import java.util.List;

public class VastEventTracker {
    public static void a(VastEventTracker tracker, PlayerState state, List trackings) {
    }
}
