// Stand-in for the Smaato ad SDK's VAST event tracker factory (com.smaato.sdk), which can't be had
// here: only the members the merged consumers call; no ad plays here, so nothing is tracked.
package com.smaato.sdk.video.vast.tracking;

import com.smaato.sdk.video.vast.model.Tracking;

import java.util.LinkedList;

public class VastEventTrackerCreator {
    public static void a(Tracking tracking, LinkedList trackings) {
    }
}
