/*
 * Holds what the SDK integration shares: a context, the subscriber wrapper and two consent flags.
 * onConsentCompleted sets the completed flag and runs every listener queued so far.
 */
package app.ivory

import android.content.Context
import subscription.SubscriberWrapper

/**
 * The app's side of the maker's SDK: the context its config is read with, the subscriber state
 * its ads follow, and the consent process, which is started once and tells its listeners when
 * the user has answered.
 */
class IvoryHelper(val context: Context, val adsEngine: SubscriberWrapper) {
    var isConsentRequested = false
    var isConsentCompleted = false

    /** Run once when consent completes, then dropped. */
    val consentCompletionListeners: MutableList<() -> Unit> = mutableListOf()

    fun onConsentCompleted() {
        isConsentCompleted = true
        // The list is copied and cleared before any call, so each listener runs at most once. A
        // listener added during the calls waits for a later completion.
        val listeners = consentCompletionListeners.toList()
        consentCompletionListeners.clear()
        listeners.forEach { it() }
    }
}
