// Stand-in for the Smaato ad SDK's data-collector DI layer (com.smaato.sdk), which can't be had
// here: only the members the merged consumers call; its providers have no ad objects to build, so
// they give null, and its registrations add nothing.
package com.smaato.sdk.core.datacollector;

import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.di.DiRegistry;

public final class DiDataCollectorLayer {
    public static Object a(DiConstructor diConstructor) {
        return null;
    }

    public static Object d(DiConstructor diConstructor) {
        return null;
    }

    public static Object e(DiConstructor diConstructor) {
        return null;
    }

    public static Object g(DiConstructor diConstructor) {
        return null;
    }

    public static Object i(DiConstructor diConstructor) {
        return null;
    }

    public static Object j(DiConstructor diConstructor) {
        return null;
    }

    public static void h(DiRegistry diRegistry) {
    }
}
