/*
 * Stand-in for Firebase Remote Config's update listener (the SDK is not served here).
 */
package com.google.firebase.remoteconfig;

public interface ConfigUpdateListener {
    void onUpdate(ConfigUpdate configUpdate);

    /**
     * This takes any Exception, whereas Remote Config's listener takes a
     * FirebaseRemoteConfigException.
     */
    void onError(Exception error);
}
