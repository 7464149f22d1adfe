// Stand-in for the HyBid ad SDK's end card (net.pubnative.lite.sdk), which can't be had here. It
// holds only the members the app's merged listeners call; no ad is shown here.
package net.pubnative.lite.sdk.views.endcard;

import android.view.View;

public class HyBidEndCardView {
    public static void d(HyBidEndCardView target, View clicked) {
    }
}
