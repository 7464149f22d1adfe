// Stand-in for the HyBid ad SDK's VAST player controls (net.pubnative.lite.sdk), which can't be had
// here. It holds only the members the app's merged listeners call; no ad is shown here.
package net.pubnative.lite.sdk.vpaid.vast;

import android.view.View;

public class ViewControllerVast {
    public static void a(ViewControllerVast target, View clicked) {
    }
}
