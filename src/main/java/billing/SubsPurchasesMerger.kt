package billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener

/**
 * Listener for the subscriptions query that merges its purchases with those of the previous query, if any
 */
class SubsPurchasesMerger(private val manager: BillingManager, timestamp: Long, private val cachedPurchases: List< Purchase>?) : PurchasesResponseListener {

    /**
     * Clearing first keeps processPurchases from appending duplicates to manager.purchases.
     * Afterwards it holds only the verified purchases from both lists, with cached purchases
     * coming first.
     */
    override fun onQueryPurchasesResponse(billingResult: BillingResult, subsList: List< Purchase>) {
        val merged = ArrayList<Purchase>()
        if (cachedPurchases != null) {
            merged.addAll(cachedPurchases)
        }
        merged.addAll(subsList)
        // remove all cached purchases in the manager
        manager.purchases.clear()
        // and re-process from the merged list
        manager.processPurchases(merged, false)
    }

}
