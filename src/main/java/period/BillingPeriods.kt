/*
 * Maps a billing product to the app's subscription period.
 */
package period

import app.weather.map.SubscriptionPeriod
import billing.isMonthly
import billing.isWeekly
import billing.isYearly
import com.android.billingclient.api.ProductDetails

/**
 * Reads how often a subscription product renews.
 */
object BillingPeriods {
    /** The renewal period of the product's full-price phase, or null for other periods. */
    fun getPeriod(details: ProductDetails): SubscriptionPeriod? = when {
        // The checks run in this order, so a product that several checks accept is taken as ANNUAL
        // first, then MONTHLY.
        isYearly(details) -> SubscriptionPeriod.ANNUAL
        isMonthly(details) -> SubscriptionPeriod.MONTHLY
        isWeekly(details) -> SubscriptionPeriod.WEEKLY
        else -> null
    }
}
