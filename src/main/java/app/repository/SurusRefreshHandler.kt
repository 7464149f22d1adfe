/*
 * Handles app-bundles activation events by updating the Ivory user profile and asking SURUS to
 * refresh user information. Completion is passed on to the stored action.
 */
package app.repository

import appbundles.ui.ActivationListener
import appbundles.ui.ActivationResultHandler
import app.domain.usecase.AppBundlesActivationAction
import com.applovin.exoplayer2.a.PairCallback
import com.torverel.ivorysdk.core.Ivory_Java

class SurusRefreshHandler(
    val completionCallback: AppBundlesActivationAction,
    val repository: PromoDependencies
) : ActivationListener {
    override fun onLogout() {
        val ivory = Ivory_Java.Instance
        // The id is reset to 0 before the refresh is requested.
        ivory.UserProfile.SetAppBundlesId(0)
        ivory.SURUS.RefreshUserInformation()
    }

    override fun onAuthToken(token: String?, onCompletion: ActivationResultHandler) {
        val ivory = Ivory_Java.Instance
        // The one-time listener is added before the refresh starts. With a null token it is still
        // added, but no refresh is requested.
        ivory.Events.AddOneTimeListener(Ivory_Java.SystemEvents.SURUS_USER_REFRESH_Complete, PairCallback(repository, onCompletion))
        val profile = ivory.UserProfile
        if (token != null) {
            profile.SetAppBundlesToken(token)
            ivory.SURUS.RefreshUserInformation()
        }
    }

    override fun onCompletion() {
        completionCallback.invoke()
    }
}
