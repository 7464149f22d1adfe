/*
 * Stand-in for Firebase Remote Config, which is not served here. It answers as an app that has
 * fetched no remote values yet: every string is empty and every flag false, so the app uses its
 * built-in defaults. Listeners are kept, and no update ever arrives.
 */
package com.google.firebase.remoteconfig;

import java.util.ArrayList;
import java.util.List;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private final List<ConfigUpdateListener> listeners = new ArrayList<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public String getString(String key) {
        return "";
    }

    public boolean getBoolean(String key) {
        return false;
    }

    public void addOnConfigUpdateListener(ConfigUpdateListener listener) {
        listeners.add(listener);
    }
}
