// Stand-in for the ad feedback view of the HyBid ad SDK (net.pubnative.lite.sdk), which can't be
// had here. It holds only the members the app's merged listeners call; no ad is shown here, so no
// form opens.
package net.pubnative.lite.sdk.contentinfo;

import android.app.Activity;

public class AdFeedbackView {
    public static void b(AdFeedbackView view, Activity activity, String url, boolean isValid) {
    }
}
