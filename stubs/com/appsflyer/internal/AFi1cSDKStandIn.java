// Stand-in for the member AFi1cSDK.a(AFi1cSDK, Runnable) of the AppsFlyer SDK build the app
// shipped with. The AppsFlyer SDK on the class path (6.13.0) has an unrelated AFi1cSDK without
// it, and a served class can't be given members here. With no attribution service here, it does
// nothing.
package com.appsflyer.internal;

public final class AFi1cSDKStandIn {
    public static void d(AFi1cSDK sdk, AFi1lSDK task, Runnable done) {
    }

    public static void a(AFi1cSDK sdk, Runnable task) {
    }
}
