/*
 * Three renewal periods, listed from shortest to longest.
 */
package app.weather.map

/**
 * How often a subscription renews.
 */
enum class SubscriptionPeriod {
    WEEKLY,
    MONTHLY,
    ANNUAL,
}
