/*
 * Stand-in for Firebase Remote Config, which is not served here. It answers as an app that has
 * fetched no remote values yet: every string is empty and every flag false, so the app uses its
 * built-in defaults, or the in-app defaults given with setDefaultsAsync. Listeners are kept, and no
 * update ever arrives.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import snapshots.ConfigSnapshot;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private final List<ConfigUpdateListener> listeners = new ArrayList<>();
    private volatile Map<String, Object> defaults = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public String getString(String key) {
        Object value = defaults.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    public boolean getBoolean(String key) {
        // Only the exact text "true" counts here, whereas Remote Config also takes 1, t, yes, y
        // and on, in any case.
        return "true".equals(getString(key));
    }

    /** As Remote Config's own: these values replace the earlier defaults; done at once. */
    public Task<Void> setDefaultsAsync(Map<String, Object> values) {
        defaults = new HashMap<>(values);
        return Tasks.forResult(null);
    }

    public void addOnConfigUpdateListener(ConfigUpdateListener listener) {
        // This returns nothing and starts no update stream, whereas Remote Config's gives back a
        // registration that removes the listener.
        listeners.add(listener);
    }

    /** The activated configs: a put answers with the snapshot put in. */
    public final ActivatedConfigs store = new ActivatedConfigs();
    /** Runs the continuations of the store's writes; here, at once on the caller's thread. */
    public final Executor executor = Runnable::run;

    /** Makes the last fetched configs the active ones; none is ever fetched here, so nothing changes. */
    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }

    /** Remote Config's cache of activated configs. */
    public static final class ActivatedConfigs {
        public Task<ConfigSnapshot> put(ConfigSnapshot snapshot) {
            return Tasks.forResult(snapshot);
        }
    }
}
