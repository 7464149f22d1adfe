/*
 * Immutable settings for a billing screen: the product ids, whether a second button shows, where
 * the close button sits and how long it waits to appear, and price and badge display options.
 */
package billing2

data class BillingConfigData(
    val firstProductId: String,
    val secondProductId: String?,
    val showSecondButton: Boolean,
    val closeButtonType: ButtonPlacement,
    val closeButtonSecondsToAppear: Int,
    val showPriceBelowCta: Boolean,
    val priceBreakdown: PriceBreakdown?,
    val showCrossedOutPrice: Boolean,
    val firstProductBadgeType: BadgeType?,
) {
    /**
     * Prints the class as MM_BillingConfigData instead of its Kotlin name. Data-class equality and
     * copy are not affected.
     */
    override fun toString(): String =
        "MM_BillingConfigData(firstProductId=" + firstProductId + ", secondProductId=" + secondProductId +
            ", showSecondButton=" + showSecondButton + ", closeButtonType=" + closeButtonType +
            ", closeButtonSecondsToAppear=" + closeButtonSecondsToAppear + ", showPriceBelowCta=" + showPriceBelowCta +
            ", priceBreakdown=" + priceBreakdown + ", showCrossedOutPrice=" + showCrossedOutPrice +
            ", firstProductBadgeType=" + firstProductBadgeType + ")"
}
