/*
 * Stand-in for the HyBid ad SDK's ad model (the ad SDK can't be had here): only the click hooks
 * of the ad-information icon that the app's listeners call. No ad is ever shown, so they have no
 * information to open.
 */
package net.pubnative.lite.sdk.models;

import android.view.View;

import net.pubnative.lite.sdk.views.PNAPIContentInfoView;

public class Ad {
    public static void a(PNAPIContentInfoView infoView, View clicked) {
    }

    public static void b(PNAPIContentInfoView infoView, ContentInfoIconAction action, View clicked) {
    }

    public static void e(PNAPIContentInfoView infoView, ContentInfoIconAction action, View clicked) {
    }
}
