/*
 * Routes in-app message data to a marketing modal or promo dialog and relays events to registered
 * listeners. Incoming message JSON is matched by its "name" field against two fixed names to
 * decide which dialog, if any, to show. registerEventsListener, unregisterEventsListener and
 * emitEvent each post their work to the main thread, so that work runs there in posting order.
 * Showing a promo resets the pending-purchase set; productPurchased later matches a product
 * against it, reports the match through the analytics wrapper and dismisses the promo dialog. For
 * that reason initialize must run before any purchase is matched.
 */
package io.torverel.marketing.promo

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.room.d_2
import io.torverel.marketing.promo.analytics.AnalyticsProvider
import io.torverel.marketing.promo.analytics.AnalyticsWrapper
import io.torverel.marketing.promo.ui.MarketingModalDialogFragment
import io.torverel.marketing.promo.ui.MarketingPromoDialogFragment
import java.util.Collections
import org.json.JSONObject

object MM_MarketingPromo {
    data class PendingConfirmationPromoPurchase(
        val productId: String,
        val campaignId: String?,
        val campaignName: String?
    )

    interface EventsListener {
        fun onPreparePurchase(productId: String)
        fun onPurchase(productId: String)
        fun onRestorePurchase()
        fun emitIvoryEvent(event: String)
    }

    /** The names of the in-app messages that carry a marketing modal and a marketing promo. */
    internal const val MODAL_MESSAGE_NAME = "Maple Media Modal Popup"
    internal const val PROMO_MESSAGE_NAME = "Maple Media Marketing Promo"

    private val mainThread by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Wrapped in a synchronized list; registration, removal and delivery reach it through
     * main-thread posts.
     */
    private val listeners = Collections.synchronizedList(mutableListOf<EventsListener>())
    private var promoDialogFragment: DialogFragment? = null
    internal val analyticsPendingConfirmationPromoPurchase = mutableSetOf<PendingConfirmationPromoPurchase>()
    /**
     * Reading this before initialize throws UninitializedPropertyAccessException, which
     * productPurchased does as soon as it finds a pending match.
     */
    internal lateinit var analyticsWrapper: AnalyticsWrapper

    /**
     * Returns null for null or blank input, text that is not a JSON object, or an object without a
     * "name" key. For {"name":"Maple Media Marketing Promo"} it returns that name, so
     * shouldShowMarketingPromo is true.
     */
    private fun getInAppMessageName(inAppMessageData: String?): String? {
        return if (inAppMessageData.isNullOrBlank()) null
        else {
            try {
                val json = JSONObject(inAppMessageData)
                json.getString("name")
            } catch (e: Exception) {
                null
            }
        }
    }

    fun initialize(analyticsProvider: AnalyticsProvider) {
        analyticsWrapper = AnalyticsWrapper(analyticsProvider)
    }

    /**
     * The lock covers only the post call; the work on the listener runs later on the main thread.
     */
    @Synchronized
    fun registerEventsListener(listener: EventsListener) {
        mainThread.post(d_2(listener, 25))
    }

    /** Adds the listener at once; registerEventsListener's step on the main thread. */
    @JvmStatic
    fun addListenerOnMain(listener: EventsListener) {
        listeners += listener
    }

    @Synchronized
    fun unregisterEventsListener(listener: EventsListener) {
        mainThread.post { listeners.remove(listener) }
    }

    @Synchronized
    internal fun emitEvent(event: EventsListener.() -> Unit) {
        // Each listener receives the event on the main thread, after any registrations or removals
        // this object posted earlier.
        mainThread.post { listeners.forEach { it.event() } }
    }

    fun shouldShowMarketingModal(inAppMessageData: String?): Boolean {
        return MODAL_MESSAGE_NAME == getInAppMessageName(inAppMessageData)
    }

    fun showMarketingModal(activity: FragmentActivity, modalJson: String?) {
        if (
                activity.isDestroyed
                || activity.isFinishing
                || modalJson.isNullOrBlank()
        ) return
        MarketingModalDialogFragment.show(activity, modalJson)
    }

    fun shouldShowMarketingPromo(inAppMessageData: String?): Boolean {
        return PROMO_MESSAGE_NAME == getInAppMessageName(inAppMessageData)
    }

    @JvmOverloads
    fun showMarketingPromo(activity: FragmentActivity, promoJson: String?, hideRestoreButton: Boolean = false) {
        if (
                activity.isDestroyed
                || activity.isFinishing
                || promoJson.isNullOrBlank()
        ) return
        // Clearing first means a purchase can only match entries recorded after this promo is
        // shown, not entries from an earlier one.
        analyticsPendingConfirmationPromoPurchase.clear()
        promoDialogFragment = MarketingPromoDialogFragment.show(activity, promoJson, hideRestoreButton)
    }

    fun productPurchased(productId: String?) {
        if (productId.isNullOrBlank()) return
        // Only the first entry with this productId is reported and removed; if none matches,
        // nothing is tracked and the dialog stays open.
        val purchase = analyticsPendingConfirmationPromoPurchase
            .find { it.productId == productId }
        if (purchase != null) {
            analyticsWrapper.trackPromoPurchased(
                purchase.campaignId,
                purchase.campaignName,
                purchase.productId
            )
            analyticsPendingConfirmationPromoPurchase -= purchase
            promoDialogFragment?.let { fragment ->
                try {
                    // Allowing state loss lets dismissal run after the activity has saved its
                    // state, and any exception here is swallowed so purchase handling still
                    // finishes.
                    fragment.dismissAllowingStateLoss()
                } catch (e: Exception) {
                }
            }
        }
    }
}
