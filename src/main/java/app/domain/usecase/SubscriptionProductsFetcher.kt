/*
 * Asks the billing manager for the details of a fixed list of subscription products and suspends
 * until its callback delivers them.
 */
package app.domain.usecase

import app.billing.ProductDetailsCallback
import app.repository.BillingRepository
import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.suspendCancellableCoroutine

class SubscriptionProductsFetcher(
    private val repository: BillingRepository,
    private val getAllSubscriptionProductsIds: StabilityMarkerB,
) {
    suspend fun fetchSubscriptionProducts(): List<ProductDetails> {
        // There are eight hard-coded ids here, and a new subscription product is only queried once
        // its id is added to this list.
        val ids = listOf(
            "stormwatch_plus_annual",
            "stormwatch_plus_annual_trial",
            "stormwatch_plus_annual_offer",
            "stormwatch_plus_annual_marketingpromo",
            "stormwatch_plus_annual_marketingpromo2",
            "stormwatch_plus_monthly",
            "stormwatch_plus_monthly_marketingpromo",
            "stormwatch_plus_weekly"
        )
        val billing = repository.dataProvider.billingManager
        // The "subs" type limits the query to subscriptions, ProductDetailsCallback resumes the
        // continuation, and cancelling the caller cancels the wait.
        return suspendCancellableCoroutine { continuation ->
            billing.queryProductDetails("subs", ids, ProductDetailsCallback(continuation))
        }
    }
}
