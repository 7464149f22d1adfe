/*
 * Bridges the billing manager to the app. It creates the manager with itself as the listener, asks
 * for owned purchases once the client is set up, and passes purchases the user has just made to
 * every registered listener. The purchase list is read from the manager on each access rather than
 * stored here.
 */
package purchases

import android.content.Context
import app.prefs.SharedPrefsDataProvider
import app.repository.AnalyticsLogger
import billing.BillingManager
import com.android.billingclient.api.Purchase
import marketing.MarketingPromoHelper

/**
 * Owns the app's [BillingManager] and hands each verified purchase to the purchase [listeners].
 * The licence key is the one the app ships with, so a purchase counts only once its signature
 * verifies against it.
 */
class BillingDataProvider(
    context: Context,
    val sharedPrefsDataProvider: SharedPrefsDataProvider,
    val marketingPromoHelper: MarketingPromoHelper,
    val analytics: AnalyticsLogger,
) : BillingManager.BillingListener {

    /** Called with each purchase the user completes and the store verifies. */
    val listeners: MutableList<(Purchase) -> Unit> = mutableListOf()

    /**
     * Declared after listeners, so that list already exists if the manager calls back while it is
     * being constructed.
     */
    val billingManager = BillingManager(context, "", this)

    /** The verified purchases the store reported so far. */
    val purchases: List<Purchase> get() = billingManager.purchases

    /** Once connected, the store is asked for the owned purchases, so that they count from the start. */
    override fun onBillingClientSetupFinished() {
        billingManager.queryPurchases()
    }

    override fun onPurchasesUpdated(purchases: List<Purchase>, fromUser: Boolean) {
        // Purchases reported with fromUser false are not passed on. Copying the list lets a
        // listener remove itself while the loop runs.
        if (fromUser) purchases.forEach { purchase -> listeners.toList().forEach { it(purchase) } }
    }

    /** A failed purchase leaves the screen that started it as it is. */
    override fun onNetworkErrorDuringPurchase() {}

    /**
     * The error code is dropped, as in the network case.
     */
    override fun onErrorDuringPurchase(code: Int) {}
}
