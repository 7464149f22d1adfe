/*
 * Bundles the purchase, subscription and vendor details shown in support emails.
 */
package app.support2

data class SupportMetadata private constructor(
    val appName: String,
    val inAppPurchases: List<String>?,
    val activeSubscriptions: List<String>?,
    val vendorId: String?
) {
    /**
     * This is the only public constructor. It fixes the app name to a constant, so callers cannot
     * set it.
     */
    constructor(
        inAppPurchases: List<String>?,
        activeSubscriptions: List<String>?,
        vendorId: String?
    ) : this("Weather HD", inAppPurchases, activeSubscriptions, vendorId)

    override fun toString() =
        "MM_SupportMetadata(appName=$appName, inAppPurchases=$inAppPurchases, activeSubscriptions=$activeSubscriptions, vendorId=$vendorId)"

}
