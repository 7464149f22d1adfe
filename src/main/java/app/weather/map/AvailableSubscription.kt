/*
 * Holds one subscription offer: its id, price as text, billing period and free-trial terms.
 */
package app.weather.map

data class AvailableSubscription(
    val id: String,
    val price: String,
    val period: SubscriptionPeriod,
    val hasFreeTrial: Boolean,
    val freeTrialPeriodDays: Int,
)
