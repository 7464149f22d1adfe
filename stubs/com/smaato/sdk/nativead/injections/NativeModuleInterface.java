// Stand-in for the Smaato ad SDK's native-ad DI module (com.smaato.sdk), which can't be had here:
// only the members the merged consumers call; its providers have no ad objects to build, so they
// give null, and its registrations add nothing.
package com.smaato.sdk.nativead.injections;

import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.di.DiRegistry;

public final class NativeModuleInterface {
    public static void registerDependencies(NativeModuleInterface module, DiRegistry diRegistry) {
    }

    public static Object b(DiConstructor diConstructor) {
        return null;
    }

    public static Object d(DiConstructor diConstructor) {
        return null;
    }
}
