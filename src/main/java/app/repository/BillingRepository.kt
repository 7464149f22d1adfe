/*
 * Builds an AvailableSubscription for one product id. It suspends on a product details query, then
 * reads the price, the free phase and the period days from the returned details. isSubscriber
 * reads purchase states from the same BillingDataProvider.
 */
package app.repository

import app.prefs.SharedPrefsDataProvider
import app.weather.map.AvailableSubscription
import app.weather.map.SubscriptionPeriod
import billing.getBillingPeriodDays
import billing.getFormattedPrice
import billing.getFreePricingPhase
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.suspendCancellableCoroutine
import purchases.BillingDataProvider
import purchases.ProductDetailsCallback

class BillingRepository(val dataProvider: BillingDataProvider,
    val sharedPrefsDataProvider: SharedPrefsDataProvider){

    /** True once the store reported a verified, completed purchase. */
    val isSubscriber: Boolean
        get() = dataProvider.purchases.any { it.purchaseState == Purchase.PurchaseState.PURCHASED }

    suspend fun fetchSubscriptionDetails(subscriptionId: String): AvailableSubscription {
        // Suspends until ProductDetailsCallback resumes the continuation for this single "subs"
        // query. Cancelling the caller also cancels the wait.
        val fetchedProduct = suspendCancellableCoroutine<ProductDetails> { continuation ->
            dataProvider.billingManager.queryProductDetails("subs", listOf(subscriptionId), ProductDetailsCallback(subscriptionId, continuation))
        }

        val price = getFormattedPrice(fetchedProduct)
        // The period comes from a fixed table of ids, not from the store. Promo, offer and trial
        // ids take their base period, so stormwatch_plus_annual_trial gives ANNUAL. Any other id
        // throws IllegalArgumentException, and this happens only after the query has already run.
        val period = when (subscriptionId) {
            "stormwatch_plus_monthly" -> SubscriptionPeriod.MONTHLY
            "stormwatch_plus_annual" -> SubscriptionPeriod.ANNUAL
            "stormwatch_plus_weekly" -> SubscriptionPeriod.WEEKLY
            "stormwatch_plus_monthly_marketingpromo" -> SubscriptionPeriod.MONTHLY
            "stormwatch_plus_annual_marketingpromo" -> SubscriptionPeriod.ANNUAL
            "stormwatch_plus_annual_marketingpromo2" -> SubscriptionPeriod.ANNUAL
            "stormwatch_plus_annual_offer" -> SubscriptionPeriod.ANNUAL
            "stormwatch_plus_annual_trial" -> SubscriptionPeriod.ANNUAL
            else -> throw IllegalArgumentException("Unknown subscription id: $subscriptionId")
        }

        // A free trial is reported whenever getFreePricingPhase returns any phase, whatever
        // trialDays holds.
        val hasTrial = getFreePricingPhase(fetchedProduct) != null
        // trialDays is the billing period converted to days.
        val trialDays = getBillingPeriodDays(fetchedProduct)

        return AvailableSubscription(
            id = subscriptionId,
            price = price,
            period = period,
            hasFreeTrial = hasTrial,
            freeTrialPeriodDays = trialDays,
        )
    }
}
