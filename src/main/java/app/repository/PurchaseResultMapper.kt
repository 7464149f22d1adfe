/*
 * Serves as a Purchase callback that wraps each purchase, together with the fixed productId, into
 * a PurchaseRecord.
 */
package app.repository

import app.weather.map.PurchaseRecord
import com.android.billingclient.api.Purchase

class PurchaseResultMapper(
    val callback: (PurchaseRecord) -> Unit,
    val productId: String
) : (Purchase) -> Unit {
    override fun invoke(purchaseData: Purchase) {
        callback.invoke(PurchaseRecord(productId, purchaseData))
    }
}
