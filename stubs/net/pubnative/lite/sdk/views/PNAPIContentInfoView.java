/*
 * Stand-in for the HyBid ad SDK's ad-information icon view (the ad SDK can't be had here): an
 * empty view; no ad is ever shown, so its click hooks have nothing to open.
 */
package net.pubnative.lite.sdk.views;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class PNAPIContentInfoView extends FrameLayout {
    public PNAPIContentInfoView(Context context) {
        super(context);
    }

    public static void a(PNAPIContentInfoView infoView, View clicked) {
    }

    public static void b(PNAPIContentInfoView infoView, View clicked) {
    }
}
