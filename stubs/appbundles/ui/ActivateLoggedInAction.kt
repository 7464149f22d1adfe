// Stand-in for the App Bundles SDK's step after a login (the SDK can't be had here): it hands the
// stored auth token to the app's listener and, once the app reports the refresh went through, tells
// the listener the activation is complete.
package appbundles.ui

import androidx.appcompat.app.AppCompatActivity
import com.torverel.appbundles.internal.AppBundlesData

class ActivateLoggedInAction(
    activity: AppCompatActivity,
    private val listener: ActivationListener,
    /** The app passes true; nothing here reads it. */
    activate: Boolean,
) : () -> Unit {
    override fun invoke() {
        listener.onAuthToken(AppBundlesData.authToken) { success, _ ->
            if (success) listener.onCompletion()
        }
    }
}
