package app.review

import app.session.SessionUpdater
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import review.ReviewConfigParser

/**
 * Re-parses the review config into [SharedState.config] when new remote values arrive, so the
 * trigger rules follow a changed config without a restart. A blank value falls back to the
 * built-in config, as at app start.
 */
class ReviewConfigListener(private val helper: SessionUpdater) : ConfigUpdateListener {

    /**
     * A config that does not parse leaves the one in use: this runs on the remote-config
     * callback, where a throw would end the app.
     */
    override fun onUpdate(configUpdate: ConfigUpdate) {
        runCatching { ReviewConfigParser.parse(helper.reviewConfigJson()) }
            .onSuccess { SharedState.config = it }
    }

    /** A failed fetch keeps the config in use. */
    override fun onError(error: Exception) = Unit
}
