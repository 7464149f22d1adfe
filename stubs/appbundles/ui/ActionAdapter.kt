// Stand-in for the App Bundles SDK's adapter (the SDK can't be had here) that hands an action to the
// login screen as its token-acquired callback.
package appbundles.ui

class ActionAdapter(private val action: () -> Unit) : () -> Unit {
    override fun invoke() = action()
}
