/*
 * Starts a billing purchase of one product id from an Activity and hands success to a callback
 * through a result mapper.
 */
package app.domain.usecase

import android.app.Activity
import androidx.room.SwitchTask
import app.repository.BillingRepository
import app.repository.PurchaseResultMapper
import app.weather.map.PurchaseRecord
import billing.BillingConnectionListener

class PurchaseUseCase(
    private val repository: BillingRepository,
) {
    fun launchPurchase(
        activity: Activity,
        productId: String,
        onSuccess: (PurchaseRecord) -> Unit,
    ) {
        val mapper = PurchaseResultMapper(onSuccess, productId)
        repository.apply {
            dataProvider.apply {
                // A new mapper carrying this call's callback and product id is added on every
                // call, before the task runs or a connection is started.
                listeners.add(mapper)
            }
            val billingManager = dataProvider.billingManager
            // The same task serves both branches: it runs at once, or it is passed with the
            // manager to BillingConnectionListener.
            val purchaseTask = SwitchTask(billingManager, productId, activity, 3)
            // Start the purchase right away when connected, otherwise connect first
            if (billingManager.connected) {
                purchaseTask.run()
            } else {
                billingManager.billingClient.startConnection(
                    BillingConnectionListener(billingManager, purchaseTask)
                )
            }
        }
    }
}
