// Stand-in for the App Bundles SDK's logout button listener (the SDK can't be had here): it drops
// the stored auth token, tells the app's listener of the logout and then that the change is complete.
package appbundles.ui

import android.content.DialogInterface
import com.torverel.appbundles.internal.AppBundlesData

class LogoutClickListener(private val listener: ActivationListener) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        AppBundlesData.authToken = null
        listener.onLogout()
        listener.onCompletion()
    }
}
