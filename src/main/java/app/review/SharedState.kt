package app.review

import review.AppInfo
import review.FullConfig
import shared.SharedProvider

/**
 * Singleton object holding shared state references for cross-component access.
 */
object SharedState {
    @JvmField
    var sharedProvider: SharedProvider? = null

    @JvmField
    var sharedSink: FullConfig? = null

    @JvmField
    var sharedStore: AppInfo? = null
}
