// Stand-in for an internal part of the AppLovin ad SDK (com.applovin.sdk), which can't be had here;
// the app only passes it along. It holds only the members the app's merged runnables use.
package com.applovin.sdk;

public class AppLovinSdk {
    /** Told when the SDK has started. */
    public interface SdkInitializationListener {
    }
}
