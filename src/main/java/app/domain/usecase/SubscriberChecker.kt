/*
 * Decides subscriber status from either of two sources.
 */
package app.domain.usecase

import com.torverel.ivorysdk.core.Ivory_Java

import app.repository.PromoDependencies
import app.repository.BillingRepository

class SubscriberChecker(
    val repository: BillingRepository,
    private val appBundlesRepository: PromoDependencies,
) {
    /**
     * True if billing reports a subscription or the SDK reports a bundled product.
     */
    fun isSubscriber(): Boolean = repository.isSubscriber
            || Ivory_Java.Instance.SURUS.IsAppBundlesBundledProduct()
}
