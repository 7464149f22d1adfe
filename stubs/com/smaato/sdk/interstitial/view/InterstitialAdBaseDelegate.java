// Stand-in for the Smaato ad SDK's interstitial screen delegate (com.smaato.sdk), which can't be
// had here: only the members the merged consumers call; it shows and fetches no ad.
package com.smaato.sdk.interstitial.view;

import com.smaato.sdk.core.util.fi.Consumer;

public class InterstitialAdBaseDelegate {
    public static void h(Consumer consumer) {
    }

    public static void i(Consumer consumer) {
    }

    public static void j(Consumer consumer) {
    }

    public static void l(Consumer consumer) {
    }

    public void onActivityFinishing() {
    }

    public void onCloseClicked() {
    }
}
