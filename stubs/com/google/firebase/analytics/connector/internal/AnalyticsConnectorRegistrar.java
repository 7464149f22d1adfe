// Stand-in for Firebase Analytics' connector registrar (com.google.firebase.analytics, not served
// here): its component factory step. With no analytics service here there is no connector to
// make, so it gives null. Only the member geometry.GeometryBounds calls.
package com.google.firebase.analytics.connector.internal;

import com.google.firebase.components.ComponentContainer;

public final class AnalyticsConnectorRegistrar {
    public static Object _lambda$getComponents$0(ComponentContainer container) {
        return null;
    }
}
