// Stand-in for the ad-load listener of the AppLovin ad SDK (com.applovin), which can't be had here.
// The app only passes it along.
package com.applovin.sdk;

/**
 * Lacks AppLovin's adReceived and failedToReceiveAd methods.
 */
public interface AppLovinAdLoadListener {
}
