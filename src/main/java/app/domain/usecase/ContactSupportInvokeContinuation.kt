/*
 * Gathers what a support email needs and starts sending it. It first builds a log file URI and
 * reads the purchased products. It then splits their ids into one-time purchases and subscriptions
 * using fixed lists. On the main dispatcher it reads the user profile flags, builds both metadata
 * objects and hands the email task to a background executor.
 */
package app.domain.usecase

import androidx.fragment.app.FragmentActivity

import com.torverel.ivorysdk.core.Ivory_Java

import java.util.concurrent.Executors

import app.support2.AppBundlesMetadata
import app.support2.SupportEmailTask
import app.support2.SupportMetadata

import kotlinx.coroutines.withContext

class ContactSupportInvokeContinuation(
    private val useCase: LogFileExporter,
    private val activity: FragmentActivity
) {
    suspend fun invoke() {
        // The log URI is created before anything else so it can be attached to the email as its
        // only file.
        val logFileUri = useCase.createLogUri(activity)
        val allProducts = useCase.fetchPurchases.getPurchasedProducts()
        val productIdsActive = allProducts.map { it.id }

        val iapProductIds = listOf("com.weather.unlockall")
        val subscriptionProductIds = listOf("stormwatch_plus_annual", "stormwatch_plus_annual_trial",
            "stormwatch_plus_annual_offer", "stormwatch_plus_annual_marketingpromo",
            "stormwatch_plus_annual_marketingpromo2", "stormwatch_plus_monthly",
            "stormwatch_plus_monthly_marketingpromo", "stormwatch_plus_weekly")

        // Matching is by exact id; active ids that appear in neither fixed list are dropped from
        // the metadata.
        val purchasedIds = productIdsActive.filter { item -> iapProductIds.any { id -> id == item } }

        val subsIds = productIdsActive.filter { item -> subscriptionProductIds.any { id -> id == item } }

        // withContext returns as soon as the task is queued, not when the email task finishes.
        withContext(useCase.dispatcher.main()) {
            val metadata = SupportMetadata(
                purchasedIds,
                subsIds,
                Ivory_Java.Instance.UserProfile.GetUserId()
            )

            // The first flag is true only for a positive app bundles id; the second comes from the
            // bundled-product check.
            val appBundlesMetadata = AppBundlesMetadata(
                Ivory_Java.Instance.UserProfile.GetAppBundlesId() > 0L,
                Ivory_Java.Instance.SURUS.IsAppBundlesBundledProduct()
            )

            SupportEmailTask(
                activity,
                appBundlesMetadata,
                metadata,
                null,
                "Reason for contacting support:",
                null,
                listOf(logFileUri),
                false,
                true
            ).run {
                // The email task then runs on a new single-thread executor, not on main. The
                // executor is shut down at once, so its thread ends when the task is done.
                Executors.newSingleThreadExecutor().also { it.execute(this) }.shutdown()
            }
        }
    }
}
