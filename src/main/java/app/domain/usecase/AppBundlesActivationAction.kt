/*
 * A function object that logs an analytics event only for users with an app bundles id, then
 * always runs the completion lambda.
 */
package app.domain.usecase

import app.settings.ui.AppBundlesClickLambda

import com.torverel.ivorysdk.core.Ivory_Java

class AppBundlesActivationAction(
    private val deps: ActivationDeps,
    private val onComplete: AppBundlesClickLambda
) : () -> Unit {
    override fun invoke() {
        // Ids of zero or below skip the log, but onComplete still runs.
        if (Ivory_Java.Instance.UserProfile.GetAppBundlesId() > 0L) {
            deps.analytics.repository.logEvent(null, "appbundles_activate_logged_in")
        }
        onComplete()
    }
}
