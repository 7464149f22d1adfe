package app.review

import review.AppInfo
import review.FullConfig
import review.analytics.ReviewAnalytics

/**
 * Singleton object holding shared state references for cross-component access.
 */
object SharedState {
    /** The app's name and store package, set once at app start. */
    lateinit var app: AppInfo

    /** The sink for review events, set once at app start. */
    lateinit var analytics: ReviewAnalytics

    /** The parsed review config; null (no prompt) until the app start parses one. */
    @JvmField
    var config: FullConfig? = null
}
