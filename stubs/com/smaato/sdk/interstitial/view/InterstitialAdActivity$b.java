// Stand-in for the interstitial screen's close-button listener of the Smaato ad SDK
// (com.smaato.sdk), which can't be had here. It reaches the screen delegate through this$0.
package com.smaato.sdk.interstitial.view;

public class InterstitialAdActivity$b {
    public final InterstitialAdBaseDelegate this$0;

    public InterstitialAdActivity$b(InterstitialAdBaseDelegate delegate) {
        this.this$0 = delegate;
    }
}
