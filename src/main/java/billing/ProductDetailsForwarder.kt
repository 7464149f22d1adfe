package billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener

/**
 * Listener for a product details query that caches the results and passes them to the original listener
 */
class ProductDetailsForwarder (private val manager: BillingManager, private val listener: ProductDetailsResponseListener) : ProductDetailsResponseListener {
    /**
     * The cache is a HashSet, so equal details are stored once. It is filled before the listener
     * runs, whatever the result code.
     */
    override fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: List<ProductDetails>) {
        manager.productDetailsCache.addAll(productDetailsList)
        listener.onProductDetailsResponse(billingResult, productDetailsList)
    }
}
