// Stand-in for the Smaato ad SDK's header-bidding module (com.smaato.sdk), which can't be had here:
// only the members the merged consumers call; its providers have no ad objects to build, so they
// give null, and its registrations add nothing.
package com.smaato.sdk.iahb;

import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.di.DiRegistry;

public final class IahbModuleInterface {
    public static Object c(DiConstructor diConstructor) {
        return null;
    }

    public static void b(DiRegistry diRegistry) {
    }
}
