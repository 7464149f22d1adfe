package app.subscription

import billing2.BillingConfigData
import com.android.billingclient.api.ProductDetails

/**
 * Sealed, so a `when` over these states must cover all four or use else.
 */
sealed interface SubscriptionState {
    object Loading : SubscriptionState
    object Idle : SubscriptionState
    /**
     * Only Success carries data, including whether the close button is enabled.
     */
    data class Success(
        val productDetails: List<ProductDetails>,
        val configData: BillingConfigData,
        val closeButtonEnabled: Boolean
    ) : SubscriptionState
    object Dismissed : SubscriptionState
}
