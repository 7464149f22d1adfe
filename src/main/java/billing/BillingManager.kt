package billing

import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.PlayStoreStandIn
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.applovin.exoplayer2.h.MultiTaskRunnable
import security.SignatureVerifier
import java.io.IOException

/**
 * Handles the hassle of Google Play Billing (in-app purchases).
 * This class wraps the [BillingClient] class.
 */
class BillingManager(
    context: Context,
    val licenseKey: String,
    val listener: BillingListener?,
) : PurchasesUpdatedListener {

    interface BillingListener {
        /**
         * Notify listeners that billing client has finished setting up.
         */
        fun onBillingClientSetupFinished()

        /**
         * Notify listeners that purchases were updated.
         */
        fun onPurchasesUpdated(purchases: List<Purchase>, fromUser: Boolean)
        /**
         * Called for SERVICE_UNAVAILABLE.
         */
        fun onNetworkErrorDuringPurchase()
        /**
         * Receives the response code for other failures, including OK with a null purchase list.
         */
        fun onErrorDuringPurchase(code: Int)
    }

    /**
     * The [BillingClient], with this class as its purchases listener. A host without the Play
     * Store sets the system property `billing.store` to "stand-in" to put the store's stand-in in
     * its place.
     */
    val billingClient: BillingClient = if (System.getProperty("billing.store") == "stand-in") PlayStoreStandIn(this)
        else BillingClient.newBuilder(context)
        .enablePendingPurchases()
        .setListener(this)
        .build()

    /**
     * Flag for client connection status
     */
    var connected = false


    /**
     * The response code from the `onBillingSetupFinished` callback for when attempting to
     * connect to the billing client.
     */
    var responseCode = BillingResponseCode.SERVICE_DISCONNECTED

    /**
     * Holds purchases that passed verification. It is only appended to, so re-processing a full
     * set requires clearing it first.
     */
    val purchases = ArrayList<Purchase>()

    /**
     * Purchases are valid within this class once their signatures and integrity have been checked
     *
     * @param required list with newly-obtained purchases
     * @param fromUser whether this update comes from a purchase rather than a query
     */
    fun processPurchases(required: List<Purchase>, fromUser: Boolean) {
        val verified = ArrayList<Purchase>()
        required.forEach { purchase ->
            val json = purchase.originalJson
            val sig = purchase.signature
            // An IOException during verification counts as a failed check, and the purchase is
            // dropped. Other exceptions propagate.
            val authenticated =
                try {
                    SignatureVerifier.verify(licenseKey, json, sig)
                } catch (e: IOException) {
                    false
                }
            if (authenticated) {
                // Only verified purchases are acknowledged. The result is ignored, and the
                // purchase is kept whatever it is.
                if (!purchase.isAcknowledged) {
                    val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()
                    billingClient.acknowledgePurchase(acknowledgePurchaseParams) { }
                }
                purchases.add(purchase)
                verified.add(purchase)
            }
        }
        // The listener gets only this call's verified purchases, oldest first, even when the list
        // is empty.
        listener?.onPurchasesUpdated(verified.sortedWith(PurchaseTimeComparator()), fromUser)
    }


    /**
     * Product details received from queries
     */
    val productDetailsCache = HashSet< ProductDetails>()

    /**
     * This must stay below billingClient and productDetailsCache; property initializers and init
     * blocks run in declaration order.
     */
    init {
        // connect right away and notify the listener once the client is set up
        billingClient.startConnection(BillingConnectionListener(this, Runnable {
            listener?.onBillingClientSetupFinished()
        }))
    }

    /**
     * Query Google Play Billing for product details.
     *
     * @param productType "inapp" or "subs"
     */
    fun queryProductDetails(productType: String, skuList: List<String>, listener: ProductDetailsResponseListener) {
        // This is a Runnable so it can run at once or after setup. If setup does not return OK, it
        // never runs and the listener is never called.
        val forwarder = MultiTaskRunnable(skuList, productType, this, listener, 3)
        if (connected) {
            forwarder.run()
        } else {
            billingClient.startConnection(BillingConnectionListener(this, forwarder))
        }
    }

    /**
     * Asks the store for the owned in-app products, then for the subscriptions; the verified
     * purchases of both replace [purchases].
     */
    fun queryPurchases() {
        val params = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.INAPP).build()
        billingClient.queryPurchasesAsync(params, SubscriptionQueryListener(this, System.currentTimeMillis()))
    }

    /** Asks the store again for the owned purchases: at once when connected, else once the connection is set up. */
    fun restorePurchases() {
        if (connected) queryPurchases() else billingClient.startConnection(BillingConnectionListener(this, Runnable { queryPurchases() }))
    }

    /**
     * Handles the result of a purchase flow.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, required: List<Purchase>?) {
        // OK with a null list is reported through onErrorDuringPurchase with code OK.
        when (billingResult.responseCode) {
            BillingResponseCode.OK -> {
                if (required != null) {
                    processPurchases(required, true)
                } else {
                    listener?.onErrorDuringPurchase(billingResult.responseCode)
                }
            }
            BillingResponseCode.USER_CANCELED -> {
                // nothing to report when the user cancels
            }
            BillingResponseCode.SERVICE_UNAVAILABLE ->
                listener?.onNetworkErrorDuringPurchase()
            else -> {
                listener?.onErrorDuringPurchase(billingResult.responseCode)
            }
        }
    }

    /**
     * Orders purchases by purchase time
     */
    class PurchaseTimeComparator : Comparator< Purchase> {
        /**
         * Sorts by ascending purchaseTime. Equal times return 0, and sortedWith is stable, so
         * those purchases keep their order.
         */
        override fun compare(o1: Purchase, o2: Purchase): Int {
            return compareValues(o1.purchaseTime, o2.purchaseTime)
        }
    }

}
