// Stand-in for the Smaato ad SDK's view-model DI module (com.smaato.sdk), which can't be had here:
// only the members the merged consumers call; its providers have no ad objects to build, so they
// give null, and its registrations add nothing.
package com.smaato.sdk.core.mvvm.injections;

import com.smaato.sdk.core.di.DiRegistry;

public final class MvvmCommonInterface {
    public static void a(DiRegistry diRegistry) {
    }
}
