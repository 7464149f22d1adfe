// Stand-in for the member AFi1hSDK.a(AFi1hSDK, Context) of the AppsFlyer SDK build the app
// shipped with. The AppsFlyer SDK on the class path (6.13.0) has an AFi1hSDK without it, and a
// served class can't be given members here. With no attribution service here, it does nothing.
package com.appsflyer.internal;

import android.content.Context;

public final class AFi1hSDKStandIn {
    public static void a(AFi1hSDK sdk, Context context) {
    }
}
