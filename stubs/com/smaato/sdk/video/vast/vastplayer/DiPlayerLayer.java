// Stand-in for the Smaato ad SDK's player DI layer (com.smaato.sdk), which can't be had here: only
// the members the merged consumers call; its providers have no ad objects to build, so they give
// null, and its registrations add nothing.
package com.smaato.sdk.video.vast.vastplayer;

import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.di.DiRegistry;

public final class DiPlayerLayer {
    public static Object a(DiConstructor diConstructor) {
        return null;
    }

    public static Object h(DiConstructor diConstructor) {
        return null;
    }

    public static Object j(DiConstructor diConstructor) {
        return null;
    }

    public static Object k(DiConstructor diConstructor) {
        return null;
    }

    public static Object o(DiConstructor diConstructor) {
        return null;
    }

    public static Object p(DiConstructor diConstructor) {
        return null;
    }

    public static Object z(DiConstructor diConstructor) {
        return null;
    }

    public static void e(DiRegistry diRegistry) {
    }

    public static void l(DiRegistry diRegistry) {
    }

    public static void s(DiRegistry diRegistry) {
    }

    public static void w(DiRegistry diRegistry) {
    }
}
