// Stand-in for the AppLovin ad SDK (com.applovin.sdk), which can't be had here: the click listener
// type the app's merged runnables pass along. No members are called on it.
package com.applovin.sdk;

/**
 * Lacks AppLovin's adClicked method.
 */
public interface AppLovinAdClickListener {
}
