/*
 * Wraps the Firebase remote-config instance that the app's readers take their values from.
 */
package app.repository

import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The values the app reads from remote config (paywall, review and app-bundles settings).
 */
class RemoteConfigRepository(val remoteConfig: FirebaseRemoteConfig) {
    /** Calls [listener] whenever new values arrive. */
    fun addListener(listener: ConfigUpdateListener) {
        // Registration goes straight to Firebase; this class keeps no listener list.
        remoteConfig.addOnConfigUpdateListener(listener)
    }
}
