// Stand-in for an internal class of the AppLovin ad SDK (com.applovin), which can't be had here.
// It holds only the members the app's merged runnables call; with no ads here it does nothing.
package com.applovin.impl.sdk;

import android.app.Activity;

import com.applovin.sdk.AppLovinUserService;

public class m_2 {
    public static void d(m_2 target, AppLovinUserService.OnConsentDialogDismissListener listener, Activity activity) {
    }

    public static void a(m_2 target, String value) {
    }
}
