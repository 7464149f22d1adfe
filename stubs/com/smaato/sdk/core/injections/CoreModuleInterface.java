// Stand-in for the Smaato ad SDK's core DI module (com.smaato.sdk), which can't be had here: only
// the members the merged consumers call; its providers have no ad objects to build, so they give
// null, and its registrations add nothing.
package com.smaato.sdk.core.injections;

import com.smaato.sdk.core.di.DiConstructor;

public final class CoreModuleInterface {
    public static Object a(DiConstructor diConstructor) {
        return null;
    }

    public static Object c(DiConstructor diConstructor) {
        return null;
    }

    public static Object d(DiConstructor diConstructor) {
        return null;
    }

    public static Object g(DiConstructor diConstructor) {
        return null;
    }

    public static Object l(DiConstructor diConstructor) {
        return null;
    }

    public static Object m(DiConstructor diConstructor) {
        return null;
    }

    public static Object n(DiConstructor diConstructor) {
        return null;
    }

    public static Object o(DiConstructor diConstructor) {
        return null;
    }

    public static Object q(DiConstructor diConstructor) {
        return null;
    }

    public static Object s(DiConstructor diConstructor) {
        return null;
    }

    public static Object v(DiConstructor diConstructor) {
        return null;
    }

    public static Object w(DiConstructor diConstructor) {
        return null;
    }

    public static Object B(DiConstructor diConstructor) {
        return null;
    }

    public static Object G(DiConstructor diConstructor) {
        return null;
    }

    public static Object I(DiConstructor diConstructor) {
        return null;
    }

    public static Object M(DiConstructor diConstructor) {
        return null;
    }

    public static Object N(DiConstructor diConstructor) {
        return null;
    }
}
