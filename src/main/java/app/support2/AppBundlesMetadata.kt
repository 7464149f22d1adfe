/*
 * Holds two app-bundles account flags and prints them with a prefixed debug string.
 */
package app.support2

data class AppBundlesMetadata(
    val isLoggedIn: Boolean,
    val hasActiveSubscription: Boolean
) {
    override fun toString() =
        "MM_SupportAppBundlesMetadata(isLoggedIn=$isLoggedIn, hasActiveSubscription=$hasActiveSubscription)"

}
