/*
 * Three periods a price can be expressed per, from weekly up to annual.
 */
package billing2

/**
 * The period each option's price is shown per; the config names it in lower case ("monthly").
 */
enum class PriceBreakdown {
    WEEKLY,
    MONTHLY,
    ANNUAL,
}
