// Stand-in for the AppLovin ad SDK's entry class (com.applovin.sdk), which can't be had here: only
// its start listener, which the app's merged runnables pass along.
package com.applovin.sdk;

/**
 * Its listener lacks AppLovin's onSdkInitialized method.
 */
public class AppLovinSdk {
    /** Told when the SDK has started. */
    public interface SdkInitializationListener {
    }
}
