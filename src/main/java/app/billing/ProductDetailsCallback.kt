/*
 * Bridges the billing library's callback to a suspending caller. The listener resumes the
 * continuation once, either with the product list or with a failure that carries the response
 * code.
 */
package app.billing

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Resumes [continuation] with every product the store listed, or with an exception when it
 * answers an error.
 */
class ProductDetailsCallback(
    private val continuation: CancellableContinuation<List<ProductDetails>>,
) : ProductDetailsResponseListener {
    override fun onProductDetailsResponse(result: BillingResult, details: List<ProductDetails>) {
        // Skips a continuation that was cancelled or has already completed, so a late answer is
        // dropped instead of resuming it a second time.
        if (!continuation.isActive) return
        if (result.responseCode == BillingResponseCode.OK) {
            // An OK answer with an empty list resumes with that empty list, not with an error.
            continuation.resume(details)
        } else {
            continuation.resumeWithException(IllegalStateException("Product query failed (code ${result.responseCode})"))
        }
    }
}
