package app.subscription

import billing2.BillingConfigData
import com.android.billingclient.api.ProductDetails

/**
 * Sealed, so a `when` over these states must cover all four or use else.
 */
sealed interface SubscriptionUiState {
    object Loading : SubscriptionUiState
    object SubscriptionErrorState : SubscriptionUiState
    /**
     * Only the loaded state carries data, including whether the close button is enabled.
     */
    data class SubscriptionLoadedState(
        val productDetails: List<ProductDetails>,
        val configData: BillingConfigData,
        val closeButtonEnabled: Boolean
    ) : SubscriptionUiState
    object SubscriptionPurchasedState : SubscriptionUiState
}
