// Stand-in for the Smaato ad SDK's browser DI layer (com.smaato.sdk), which can't be had here: only
// the members the merged consumers call; its providers have no ad objects to build, so they give
// null, and its registrations add nothing.
package com.smaato.sdk.core.browser;

import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.di.DiRegistry;

public final class DiBrowserLayer {
    public static Object a(DiConstructor diConstructor) {
        return null;
    }

    public static Object b(DiConstructor diConstructor) {
        return null;
    }

    public static Object c(DiConstructor diConstructor) {
        return null;
    }

    public static Object d(DiConstructor diConstructor) {
        return null;
    }

    public static Object f(DiConstructor diConstructor) {
        return null;
    }

    public static Object g(DiConstructor diConstructor) {
        return null;
    }

    public static void e(DiRegistry diRegistry) {
    }
}
