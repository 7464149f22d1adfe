// Stand-in for the Smaato ad SDK's rich-media DI module (com.smaato.sdk), which can't be had here:
// only the members the merged consumers call; its providers have no ad objects to build, so they
// give null, and its registrations add nothing.
package com.smaato.sdk.richmedia.injections;

import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.di.DiRegistry;

public final class RichMediaLightModuleInterface {
    public static void registerDependencies(RichMediaLightModuleInterface module, DiRegistry diRegistry) {
    }

    public static Object e(DiConstructor diConstructor) {
        return null;
    }

    public static Object j(DiConstructor diConstructor) {
        return null;
    }

    public static Object n(DiConstructor diConstructor) {
        return null;
    }

    public static Object q(DiConstructor diConstructor) {
        return null;
    }

    public static Object t(DiConstructor diConstructor) {
        return null;
    }

    public static Object u(DiConstructor diConstructor) {
        return null;
    }

    public static Object v(DiConstructor diConstructor) {
        return null;
    }

    public static void l(DiRegistry diRegistry) {
    }

    public static void p(DiRegistry diRegistry) {
    }
}
