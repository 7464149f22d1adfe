// Stand-in for the HyBid ad SDK's MRAID view (net.pubnative.lite.sdk), which can't be had here. It
// holds only the members the app's merged listeners call; no ad is shown here.
package net.pubnative.lite.sdk.mraid;

import android.view.View;

public class MRAIDView {
    public void close() {
    }

    public static void b(MRAIDView target, View clicked) {
    }
}
