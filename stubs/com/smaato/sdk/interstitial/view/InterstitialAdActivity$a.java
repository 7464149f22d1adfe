// Stand-in for the Smaato ad SDK's interstitial screen's helper class (com.smaato.sdk), which can't
// be had here: only the members the merged consumers call.
package com.smaato.sdk.interstitial.view;

public class InterstitialAdActivity$a {
    public static int c;
}
