// Stand-in for an interstitial request error of the Smaato ad SDK (com.smaato.sdk), which can't be
// had here. The app only passes it along.
package com.smaato.sdk.interstitial;

public class InterstitialRequestError {
}
