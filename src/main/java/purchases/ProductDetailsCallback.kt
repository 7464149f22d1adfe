/*
 * Bridges the store's callback-based product lookup to a suspending caller. The listener holds the
 * product id being waited for and the caller's continuation, and resumes it unless it is no longer
 * active.
 */
package purchases

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Resumes [continuation] with the details of the product [productId], or with an exception when
 * the store answers an error or does not list it.
 */
class ProductDetailsCallback(
    private val productId: String,
    private val continuation: CancellableContinuation<ProductDetails>,
) : ProductDetailsResponseListener {
    override fun onProductDetailsResponse(result: BillingResult, details: List<ProductDetails>) {
        // The product is looked up by id, so a list holding other products, or none, gives null
        // rather than the wrong product.
        val product = details.firstOrNull { it.productId == productId }
        when {
            // An inactive continuation is not resumed, so a late answer after cancellation, or a
            // second response, does nothing.
            !continuation.isActive -> return
            // Only an OK code with the product listed succeeds. Any other code, or OK without the
            // product, fails with the id and the code in the message.
            result.responseCode == BillingResponseCode.OK && product != null -> continuation.resume(product)
            else -> continuation.resumeWithException(
                IllegalStateException("No details for $productId (code ${result.responseCode})")
            )
        }
    }
}
