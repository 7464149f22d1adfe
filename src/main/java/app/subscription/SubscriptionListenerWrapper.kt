package app.subscription

import app.billing.ui.SubscriptionPaywallView
import com.android.billingclient.api.ProductDetails
import com.torverel.billing.view.SubscriptionOptionView

/**
 * Forwards paywall events to the delegate, except close and URL clicks, which go to the callbacks
 * given here instead.
 */
class SubscriptionListenerWrapper(
    private val delegate: SubscriptionPaywallView.Listener,
    private val productSelectedCallback: (String) -> Unit,
    private val dismissCallback: () -> Unit
) : SubscriptionPaywallView.Listener {

    override fun onCloseClicked() {
        dismissCallback()
    }

    override fun onProductSelected(productId: String) {
        delegate.onProductSelected(productId)
    }

    override fun onOptionSelected(view: SubscriptionOptionView, details: ProductDetails) {
        delegate.onOptionSelected(view, details)
    }

    override fun onLinksReady(productIds: ArrayList<String>) {
        delegate.onLinksReady(productIds)
    }

    override fun onCloseVisibilityChanged(visible: Boolean) {
        delegate.onCloseVisibilityChanged(visible)
    }

    override fun onRestoreClicked() {
        delegate.onRestoreClicked()
    }

    /**
     * A URL click reports its product id through productSelectedCallback, not through
     * delegate.onUrlClicked.
     */
    override fun onUrlClicked(productId: String) {
        productSelectedCallback(productId)
    }
}
