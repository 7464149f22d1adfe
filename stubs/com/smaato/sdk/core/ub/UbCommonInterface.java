// Stand-in for the Smaato ad SDK's header-bidding DI module (com.smaato.sdk), which can't be had
// here: only the members the merged consumers call; its providers have no ad objects to build, so
// they give null, and its registrations add nothing.
package com.smaato.sdk.core.ub;

import com.smaato.sdk.core.di.DiConstructor;

public final class UbCommonInterface {
    public static Object a(DiConstructor diConstructor) {
        return null;
    }

    public static Object b(DiConstructor diConstructor) {
        return null;
    }

    public static Object e(DiConstructor diConstructor) {
        return null;
    }

    public static Object f(DiConstructor diConstructor) {
        return null;
    }
}
