// Stand-in for the App Bundles SDK's activation listener (the SDK's public part can't be had here):
// the app implements it to hear a logout, a login's auth token and the end of an activation.
package appbundles.ui

interface ActivationListener {
    fun onLogout()

    /** A login gave [token] (null when the redirect carried none); [onCompletion] reports the refresh. */
    fun onAuthToken(token: String?, onCompletion: ActivationResultHandler)

    fun onCompletion()
}
