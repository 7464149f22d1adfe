/*
 * Tracks whether an in-app message is on screen and releases the screens waiting on it. Only
 * hiding notifies the listeners, and it does so even without an earlier show call.
 */
package marketing

import app.repository.AnalyticsLogger

/**
 * Follows the maker SDK's in-app messages, which may show a marketing promo over the app, and
 * tells the [listeners] each time a message is gone so that the screens waiting for it carry on.
 */
class MarketingPromoHelper(val analytics: AnalyticsLogger) {

    fun interface CompletionListener {
        fun onCompletion()
    }

    val listeners: MutableList<CompletionListener> = mutableListOf()

    /** True while an in-app message is on screen. */
    var isInAppMessageShowing = false
        private set

    fun onInAppMessageShown() {
        isInAppMessageShowing = true
    }

    fun onInAppMessageHidden() {
        isInAppMessageShowing = false
        // Iterating over a copy lets a listener remove itself during onCompletion without breaking
        // the loop.
        listeners.toList().forEach { it.onCompletion() }
    }
}
