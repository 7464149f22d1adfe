// Stand-in for the Smaato ad SDK's video DI module (com.smaato.sdk), which can't be had here: only
// the members the merged consumers call; its providers have no ad objects to build, so they give
// null, and its registrations add nothing.
package com.smaato.sdk.video.framework;

import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.di.DiRegistry;

public final class VideoModuleInterface {
    public static void registerPlayerDependencies(VideoModuleInterface module, DiRegistry diRegistry) {
    }

    public static void registerVastDependencies(VideoModuleInterface module, DiRegistry diRegistry) {
    }

    public static void L(VideoModuleInterface module, DiRegistry diRegistry) {
    }

    public static Object a(DiConstructor diConstructor) {
        return null;
    }

    public static Object d(DiConstructor diConstructor) {
        return null;
    }

    public static Object g(DiConstructor diConstructor) {
        return null;
    }

    public static Object h(DiConstructor diConstructor) {
        return null;
    }

    public static Object n(DiConstructor diConstructor) {
        return null;
    }

    public static Object s(DiConstructor diConstructor) {
        return null;
    }

    public static Object A(DiConstructor diConstructor) {
        return null;
    }

    public static Object D(DiConstructor diConstructor) {
        return null;
    }

    public static Object F(DiConstructor diConstructor) {
        return null;
    }

    public static Object G(DiConstructor diConstructor) {
        return null;
    }

    public static Object J(DiConstructor diConstructor) {
        return null;
    }

    public static Object P(DiConstructor diConstructor) {
        return null;
    }

    public static void H(DiRegistry diRegistry) {
    }

    public static void U(DiRegistry diRegistry) {
    }

    public static void q(DiRegistry diRegistry) {
    }
}
