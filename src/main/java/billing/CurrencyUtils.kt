/*
 * Formats prices in the device locale's currency style and converts store micro-units to whole
 * units.
 */
package billing

import java.text.NumberFormat
import java.util.Currency

fun formatPrice(currencyCode: String, price: Double): String {
    val format = NumberFormat.getCurrencyInstance()
    try {
        format.currency = Currency.getInstance(currencyCode)
    } catch (e: Exception) {
        // Unknown currency code; keep the default one
    }
    return format.format(price)
}

fun microsToUnits(micros: Long): Double {
    // For example, 4_990_000 micros gives 4.99.
    return micros / 1_000_000.0
}
