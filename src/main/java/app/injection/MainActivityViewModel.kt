/*
 * Holds the billing, purchase, ads and marketing dependencies for the main activity. On creation
 * it starts a purchases query on the billing manager reached through resumeBilling, which is used
 * only in init. fetchSubscriptionDetails is read by loadProductDetails.
 */
package app.injection

import androidx.lifecycle.ViewModel
import app.domain.usecase.BillingRepositoryHolder
import app.domain.usecase.BillingRepositoryHolder2
import app.domain.usecase.PurchaseUseCase
import billing.BillingConnectionListener
import marketing.MarketingPromoHelper
import subscription.SubscriberWrapper

internal class MainActivityViewModel(
    resumeBilling: BillingRepositoryHolder,
    val fetchSubscriptionDetails: BillingRepositoryHolder2,
    val subscribe: PurchaseUseCase,
    val adsEngine: SubscriberWrapper,
    val marketingPromoHelper: MarketingPromoHelper,
) : ViewModel() {
    init {
        with(resumeBilling.repository.dataProvider.billingManager) {
            // Queries start only when the last setup answered OK (0), at once when connected or later
            // through the connection listener.
            if (responseCode == 0) {
                val startQueries = Runnable { queryPurchases() }
                if (connected) {
                    startQueries.run()
                } else {
                    // The same Runnable is passed to BillingConnectionListener along with the
                    // manager, so the query can start after the connection is made.
                    billingClient.startConnection(BillingConnectionListener(this, startQueries))
                }
            }
        }
    }
}
