/*
 * Picks the string resource for the subscription title from the user's app bundle id and a flag,
 * both read from the Ivory_Java singleton.
 */
package app.domain.usecase

import androidx.annotation.StringRes
import app.R
import app.repository.PromoDependencies
import com.torverel.ivorysdk.core.Ivory_Java

class AppBundlesTitleUseCase(
    private val repository: PromoDependencies,
) {

    /**
     * Return the title based on the user's current bundle
     */
    @StringRes
    fun getAppBundlesTitleRes(): Int {
        val bundleId = Ivory_Java.Instance.UserProfile.GetAppBundlesId()
        val shouldShowBundledProduct =
            Ivory_Java.Instance.SURUS.IsAppBundlesBundledProduct()

        // Any positive id counts as subscribed, so zero or a negative id always gives the default
        // title whatever the flag says.
        val isSubscribedToBundle = bundleId > 0

        // For example, id 4 with the flag true gives subscription_upgrade_bundle, and id 4 with it
        // false gives subscription_upgrade_individual.
        return when {
            isSubscribedToBundle && shouldShowBundledProduct -> {
                R.string.subscription_upgrade_bundle
            }

            isSubscribedToBundle && !shouldShowBundledProduct -> {
                R.string.subscription_upgrade_individual
            }

            //Default title
            else -> R.string.subscription_not_upgraded
        }
    }
}
