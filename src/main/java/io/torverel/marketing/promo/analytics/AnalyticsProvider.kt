package io.torverel.marketing.promo.analytics

import android.os.Bundle

/**
 * Where the promo library sends its analytics events; the app implements it to forward them to
 * its own analytics. Given to [io.torverel.marketing.promo.MM_MarketingPromo.initialize].
 */
interface AnalyticsProvider {
    /** One event: its name and its parameters (string values; absent ones left out). */
    fun logEvent(eventName: String, parameters: Bundle)
}
