package app.weather.map

import com.android.billingclient.api.Purchase

/**
 * Represents a purchase from the billing client, with its identifier and purchase data.
 */
data class PurchaseRecord(
    val id: String,
    val data: Purchase
) {
    /**
     * Prints the id and the Purchase's own toString on one line.
     */
    override fun toString(): String = "Purchase(id=$id, data=$data)"
}
