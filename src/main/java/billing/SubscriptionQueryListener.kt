/*
 * Plays two roles through a single untyped entry value. As a purchases listener, it follows the
 * in-app purchases query with a subscriptions query. As a predicate, it keeps features whose valid
 * time window covers the stored timestamp. Each role casts the entry, so it must be of the type
 * that role uses.
 */
package billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.QueryPurchasesParams
import com.weather.pangea.layer.overlay.FeatureTileProcessor
import com.weather.pangea.model.feature.Feature
import io.reactivex.functions.Predicate

/**
 * As a purchases listener, follows a purchases query with the subscriptions query;
 * as a predicate, accepts features whose valid time window contains the timestamp
 */
class SubscriptionQueryListener (private val entry: Any, private val timestamp: Long) : PurchasesResponseListener, Predicate<Any> {

    override fun test(item: Any): Boolean {
        val feature = item as Feature
        val featureValidator = (entry as FeatureTileProcessor).featureValidator
        val validTime = feature.validTime
        if (validTime != null) {
            val earliest: Long = featureValidator.backwardOverride?:feature.validBackward
            // A value of -1 leaves that side unbounded, and the validator's overrides win over the
            // feature's own values. For example, validTime 1000 with backward 200 and forward 300
            // accepts 800 through 1300 inclusive.
            val earliestMillis: Long = if (earliest == -1L) Long.MIN_VALUE else validTime - earliest
            val latest: Long = featureValidator.forwardOverride?:feature.validForward
            val latestMillis: Long = if (latest == -1L) Long.MAX_VALUE else validTime + latest
            if (timestamp < earliestMillis || timestamp > latestMillis) {
                return false
            }
        }
        return true
    }

    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List< Purchase>) {
        val manager = entry as BillingManager
        val params = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS).build()
        // The in-app list becomes the merger's cached purchases, which are combined with the
        // subscriptions before the merged list replaces the manager's purchases.
        val listener = SubsPurchasesMerger(manager, timestamp, purchases)
        manager.billingClient.queryPurchasesAsync(params, listener)
    }

}
