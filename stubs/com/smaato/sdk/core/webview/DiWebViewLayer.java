// Stand-in for the Smaato ad SDK's web-view DI layer (com.smaato.sdk), which can't be had here:
// only the members the merged consumers call; its providers have no ad objects to build, so they
// give null, and its registrations add nothing.
package com.smaato.sdk.core.webview;

import com.smaato.sdk.core.di.DiConstructor;

public final class DiWebViewLayer {
    public static Object a(DiConstructor diConstructor) {
        return null;
    }

    public static Object c(DiConstructor diConstructor) {
        return null;
    }
}
