// Stand-in for an interstitial request error of the Smaato ad SDK (com.smaato.sdk), which can't be had here.
// It holds only the members the app's merged runnables call; with no ads here it does nothing.
package com.smaato.sdk.interstitial;

public class InterstitialRequestError {
}
