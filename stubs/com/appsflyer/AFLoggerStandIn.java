// Stand-in for the member AFLogger.c(Function1) of the AppsFlyer SDK build the app shipped with.
// The AppsFlyer SDK on the class path (6.13.0) has an AFLogger without it, and a served class
// can't be given members here. With no attribution service here, it does nothing.
package com.appsflyer;

import kotlin.jvm.functions.Function1;

public final class AFLoggerStandIn {
    public static void c(Function1<?, ?> listener) {
    }
}
