/*
 * Turns the billing data provider's purchases into PurchaseRecords, one for each purchase, in the
 * same order.
 */
package app.domain.usecase

import app.repository.BillingRepository
import app.weather.map.PurchaseRecord

class GetPurchasedProductsUseCase(
    private val repository: BillingRepository,
) {

    fun getPurchasedProducts(): ArrayList<PurchaseRecord> {
        val purchases = repository.dataProvider.purchases

        // Only the first entry of each purchase's products is kept in its record.
        return ArrayList(purchases.map { record ->
            val product = record.products[0]

            PurchaseRecord(product, record)
        })
    }
}
