/*
 * Stand-in for Firebase Remote Config's update notice (the SDK is not served here).
 */
package com.google.firebase.remoteconfig;

import java.util.Set;

public final class ConfigUpdate {
    /**
     * The keys are dropped here, whereas Remote Config's notice hands them back from
     * getUpdatedKeys.
     */
    public ConfigUpdate(Set<String> updatedKeys) {
    }
}
