// Stand-in for the App Bundles SDK's activation result callback (the SDK can't be had here): the
// app calls it once the user refresh after a login is over, with whether it went through and an
// error text or null.
package appbundles.ui

typealias ActivationResultHandler = (success: Boolean, error: String?) -> Unit
