// Stand-in for the user service of the AppLovin ad SDK (com.applovin), which can't be had here.
// It holds only the members the app's merged runnables call; with no ads here it does nothing.
package com.applovin.sdk;

/**
 * Its listener lacks AppLovin's onDismiss method.
 */
public interface AppLovinUserService {
    /** Told when the consent dialog closes. */
    interface OnConsentDialogDismissListener {
    }
}
