/*
 * Forwards each review event to the logger the helper holds.
 */
package app.review

import android.os.Bundle
import app.session.SessionUpdater
import review.analytics.ReviewAnalytics

/**
 * Sends the review library's events through the app's analytics logger, so they go out with the
 * app's other events.
 */
class ReviewAnalyticsProvider(private val helper: SessionUpdater) : ReviewAnalytics.Tracker {
    override fun trackEvent(name: String, params: Bundle?) {
        // The logger takes the params first and the event name second.
        helper.analyticsLogger.logEvent(params, name)
    }
}
