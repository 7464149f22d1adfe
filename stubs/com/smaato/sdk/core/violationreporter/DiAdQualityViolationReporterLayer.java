// Stand-in for the Smaato ad SDK's ad-quality reporter DI layer (com.smaato.sdk), which can't be
// had here: only the members the merged consumers call; its providers have no ad objects to build,
// so they give null, and its registrations add nothing.
package com.smaato.sdk.core.violationreporter;

import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.di.DiRegistry;

public final class DiAdQualityViolationReporterLayer {
    public static Object e(DiConstructor diConstructor) {
        return null;
    }

    public static void b(DiRegistry diRegistry) {
    }
}
