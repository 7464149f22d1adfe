// Stand-in for the HyBid ad SDK's reporting controller (net.pubnative.lite.sdk), which can't be had
// here. It holds only the members the app's merged listeners call; no report is sent here.
package net.pubnative.lite.sdk.analytics;

import net.pubnative.lite.sdk.analytics.tracker.ReportingTracker;

public class ReportingController {
    public static void b(ReportingController controller, ReportingEvent event) {
    }

    public static void a(ReportingController controller, ReportingTracker tracker) {
    }
}
