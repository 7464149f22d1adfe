// Stand-in for the Smaato ad SDK's interstitial screen (com.smaato.sdk), which can't be had here.
// It holds only the members the app's merged listeners call; no ad is shown here.
package com.smaato.sdk.interstitial.view;

import android.view.View;

public class InterstitialAdActivity {
    public static void b(InterstitialAdActivity activity, View clicked) {
    }

    public static void applyCloseButtonVisibility(InterstitialAdActivity activity, Boolean visible) {
    }

    public static void applyCloseButtonEnabled(InterstitialAdActivity activity, Boolean enabled) {
    }
}
