/*
 * Reads display prices, amounts, currency codes and billing periods from ProductDetails. One-time
 * ("inapp") products are read from their one-time offer. Subscriptions are read only from the
 * pricing phases of the first offer: the most expensive paid phase counts as the regular price,
 * and the first free phase counts as the trial. getPriceForPeriod scales the regular price between
 * weekly, monthly and annual periods. Missing offers or phases yield "", 0 or null.
 */
package billing

import com.android.billingclient.api.ProductDetails
import app.weather.map.SubscriptionPeriod as BillingPeriod
import period.BillingPeriods

/** Helpers that read prices and billing periods from ProductDetails.
 */
fun getFormattedPrice(details: ProductDetails): String {
    // Any product type other than "inapp" goes through getMaxPricingPhase, and a missing offer or
    // phase gives "".
    return (if ("inapp" == details.productType) details.oneTimePurchaseOfferDetails?.formattedPrice else getMaxPricingPhase(
        details
    )?.formattedPrice) ?: ""
}

fun getPriceAmountMicros(details: ProductDetails): Long {
    return (if ("inapp" == details.productType) details.oneTimePurchaseOfferDetails?.priceAmountMicros else getMaxPricingPhase(
        details
    )?.priceAmountMicros) ?: 0L
}


/**
 * Scans only the first offer and skips zero-price phases. A phase replaces the current one only
 * when strictly pricier, so on a tie the earlier phase wins. For example, phases 0, 2.99 and 9.99
 * give the 9.99 phase, and all-free phases give null.
 */
fun getMaxPricingPhase(details: ProductDetails): ProductDetails.PricingPhase? {
    val offers = details.subscriptionOfferDetails
    if (offers.isNullOrEmpty()) {
        return null
    }

    var maxPricingPhase: ProductDetails.PricingPhase? = null
    details.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.forEach {
        if (it.priceAmountMicros != 0L) {
            if (it.priceAmountMicros > maxPricingPhase?.priceAmountMicros
                    ?: Long.MIN_VALUE
            ) {
                maxPricingPhase = it
            }
        }
    }

    return maxPricingPhase
}


fun getPriceCurrencyCode(details: ProductDetails): String {
    return (if ("inapp" == details.productType) details.oneTimePurchaseOfferDetails?.priceCurrencyCode else getMaxPricingPhase(
        details
    )?.priceCurrencyCode) ?: ""
}

fun getLowestFormattedPrice(details: ProductDetails): String {
    var minPeriodPricingPhase: ProductDetails.PricingPhase? = null
    // The search starts at the regular (maximum) price, so a phase is picked only if strictly
    // cheaper. A single paid phase therefore returns "", while phases 0, 2.99 and 9.99 return the
    // 2.99 price.
    var minPriceAmountMicros = getMaxPricingPhase(details)?.priceAmountMicros ?: Long.MAX_VALUE

    if (details.subscriptionOfferDetails.isNullOrEmpty()) {
        return ""
    }

    details.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.forEach {
        if (it.priceAmountMicros != 0L) {
            if (it.priceAmountMicros < minPriceAmountMicros) {
                minPeriodPricingPhase = it
                minPriceAmountMicros = it.priceAmountMicros
            }
        }
    }

    return minPeriodPricingPhase?.formattedPrice ?: ""
}

/**
 * Length in days of the free pricing phase's billing period
 */
fun getBillingPeriodDays(details: ProductDetails): Int {
    val freePricingPhase = getFreePricingPhase(details)
    // With no free phase the result is 0 days.
    val subscriptionPeriodStr = freePricingPhase?.billingPeriod ?: return 0

    var subscriptionPeriodDays = 0

    if (!subscriptionPeriodStr.isNullOrBlank()) {
        // ISO 8601 duration, e.g. P1Y, P3M, P1W, P14D
        val regEx =
            "^P((\\d+)Y)?((\\d+)M)?((\\d+)W)?((\\d+)D)?".toPattern()
        val matcher = regEx.matcher(subscriptionPeriodStr)
        // The pattern is anchored at the start, so at most one match is found. Years count as 365
        // days and months as 30: "P1Y2M" gives 425, and text not starting with "P" gives 0.
        while (matcher.find()) {
            if (null != matcher.group(1))
                matcher.group(2)
                    ?.toIntOrNull()
                    ?.let { subscriptionPeriodDays += it * 365 }

            if (null != matcher.group(3))
                matcher.group(4)
                    ?.toIntOrNull()
                    ?.let { subscriptionPeriodDays += it * 30 }

            if (null != matcher.group(5))
                matcher.group(6)
                    ?.toIntOrNull()
                    ?.let { subscriptionPeriodDays += it * 7 }

            if (null != matcher.group(7))
                matcher.group(8)
                    ?.toIntOrNull()
                    ?.let { subscriptionPeriodDays += it }
        }
    }
    return subscriptionPeriodDays
}

fun getFreePricingPhase(details: ProductDetails): ProductDetails.PricingPhase? {
    if (details.subscriptionOfferDetails.isNullOrEmpty()) {
        return null
    }

    details.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.forEach {
        // The first zero-price phase of the first offer is returned, and any later free phase is
        // ignored.
        if (it.priceAmountMicros == 0L) {
            return it
        }
    }
    return null
}


/**
 * Price of the product converted to the given billing period
 */
fun getPriceForPeriod(details: ProductDetails, subscriptionPeriod: BillingPeriod): Double {

    val nativePeriod = BillingPeriods.getPeriod(details)
    // Codes the product's own period as 1 annual, 2 monthly or 3 weekly; any other period makes
    // the conversion return 0.0.
    val nativePeriodType: Int = when (nativePeriod) {
        BillingPeriod.ANNUAL -> 1
        BillingPeriod.MONTHLY -> 2
        BillingPeriod.WEEKLY -> 3
        else -> -1
    }

    return when (subscriptionPeriod) {
        BillingPeriod.WEEKLY -> {
            when (nativePeriodType) {
                // Whole micros are divided before conversion, which truncates: 49_990_000 / 52 =
                // 961_346, giving 0.961346. A month counts as four weeks.
                1 -> microsToUnits(getPriceAmountMicros(details) / 52)
                2 -> microsToUnits(getPriceAmountMicros(details) / 4)
                3 -> microsToUnits(getPriceAmountMicros(details))
                else -> 0.0
            }
        }
        BillingPeriod.MONTHLY -> {
            when (nativePeriodType) {
                1 -> microsToUnits(getPriceAmountMicros(details) / 12)
                2 -> microsToUnits(getPriceAmountMicros(details))
                3 -> microsToUnits(getPriceAmountMicros(details) * 4)
                else -> 0.0
            }
        }
        BillingPeriod.ANNUAL -> {
            when (nativePeriodType) {
                1 -> microsToUnits(getPriceAmountMicros(details))
                2 -> microsToUnits(getPriceAmountMicros(details) * 12)
                3 -> microsToUnits(getPriceAmountMicros(details) * 52)
                else -> 0.0
            }
        }
    }
}

fun isMonthly(details: ProductDetails): Boolean {
    // The check is an exact, case-insensitive match on the regular phase's period, so "P4W" is not
    // monthly and a product with no paid phase gives false.
    return "P1M".equals(getMaxPricingPhase(details)?.billingPeriod, ignoreCase = true)
}

fun isWeekly(details: ProductDetails): Boolean {
    return "P1W".equals(getMaxPricingPhase(details)?.billingPeriod, ignoreCase = true)
}

fun isYearly(details: ProductDetails): Boolean {
    return "P1Y".equals(getMaxPricingPhase(details)?.billingPeriod, ignoreCase = true)
}
