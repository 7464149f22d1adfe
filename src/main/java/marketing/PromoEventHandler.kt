/*
 * Adapts the promo library's analytics interface to the app's analytics logger.
 */
package marketing

import android.os.Bundle
import io.torverel.marketing.promo.analytics.AnalyticsProvider

/**
 * Sends the promo library's analytics events to the app's analytics, through the promo
 * helper's logger.
 */
class PromoEventHandler(private val marketingPromoHelper: MarketingPromoHelper) : AnalyticsProvider {
    override fun logEvent(eventName: String, parameters: Bundle) {
        // AnalyticsLogger.logEvent takes the Bundle first and the event name second.
        marketingPromoHelper.analytics.logEvent(parameters, eventName)
    }
}
