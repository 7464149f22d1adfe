// Stand-in for the member AFj1wSDK.a(AFj1wSDK, SensorEvent) of the AppsFlyer SDK build the app
// shipped with. The AppsFlyer SDK on the class path (6.13.0) has an unrelated AFj1wSDK without
// it, and a served class can't be given members here. With no attribution service here, it does
// nothing.
package com.appsflyer.internal;

import android.hardware.SensorEvent;

public final class AFj1wSDKStandIn {
    public static void a(AFj1wSDK listener, SensorEvent event) {
    }
}
