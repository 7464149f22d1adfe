/*
 * Holds the tracker that the app supplies for review events.
 */
package review.analytics

import android.os.Bundle

/**
 * Where the review library sends its events (pre_prompt_displayed, in_app_review_triggered, ...):
 * the library has no analytics of its own, so the app hands it a [tracker].
 */
class ReviewAnalytics(val tracker: Tracker) {

    /** Sends one review event, with optional parameters, to the app's analytics. */
    interface Tracker {
        /**
         * params may be null, so a tracker must handle events that come without a Bundle.
         */
        fun trackEvent(name: String, params: Bundle?)
    }
}
