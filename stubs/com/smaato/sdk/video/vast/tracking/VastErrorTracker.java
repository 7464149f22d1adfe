// Stand-in for the Smaato ad SDK's VAST error tracker (com.smaato.sdk), which can't be had here: only
// the member the merged runnables call; with no ads there is no error to report.
package com.smaato.sdk.video.vast.tracking;

public class VastErrorTracker {
    public static void a(VastErrorTracker tracker, String errorCode) {
    }
}
