/*
 * Listens for remote-config updates and swaps the shared review config only when a new value
 * parses.
 */
package app.review

import app.session.SessionUpdater
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import review.ReviewConfigParser

/**
 * Re-parses the review config into [SharedState.config] when new remote values arrive, so the
 * trigger rules follow a changed config without a restart. A blank value keeps the config in
 * use.
 */
class ReviewConfigListener(private val helper: SessionUpdater) : ConfigUpdateListener {

    /**
     * A config that does not parse leaves the one in use: this runs on the remote-config
     * callback, where a throw would end the app.
     */
    override fun onUpdate(configUpdate: ConfigUpdate) {
        // Reads the current value of this key, not the set of changed keys that configUpdate
        // carries.
        val json = helper.configRepository.remoteConfig.getString("android_app_review_config")
        // A blank string, including a key with no value, never reaches the parser.
        if (json.isBlank()) return
        // A parse failure is caught here and the old config stays in use.
        runCatching { ReviewConfigParser.parse(json) }
            .onSuccess { SharedState.config = it }
    }

    /** A failed fetch keeps the config in use. */
    override fun onError(error: Exception) = Unit
}
