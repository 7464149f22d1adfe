package app.subscription

import app.billing.ui.SubscriptionPaywallView
import com.android.billingclient.api.ProductDetails
import com.torverel.billing.view.SubscriptionOptionView

/**
 * Forwards paywall events to the delegate, except close and purchase clicks, which go to the
 * callbacks given here instead.
 */
class SubscriptionListenerWrapper(
    private val delegate: SubscriptionPaywallView.Listener,
    private val purchaseCallback: (String) -> Unit,
    private val dismissCallback: () -> Unit
) : SubscriptionPaywallView.Listener {

    override fun onCloseClicked() {
        dismissCallback()
    }

    override fun onProductSelected(productId: String) {
        delegate.onProductSelected(productId)
    }

    override fun onOptionBound(view: SubscriptionOptionView, details: ProductDetails) {
        delegate.onOptionBound(view, details)
    }

    override fun onProductIdsReady(productIds: ArrayList<String>) {
        delegate.onProductIdsReady(productIds)
    }

    override fun onCloseVisibilityChanged(visible: Boolean) {
        delegate.onCloseVisibilityChanged(visible)
    }

    override fun onRestoreClicked() {
        delegate.onRestoreClicked()
    }

    /**
     * A purchase click reports its product id through purchaseCallback, not through
     * delegate.onPurchaseClicked.
     */
    override fun onPurchaseClicked(productId: String) {
        purchaseCallback(productId)
    }
}
