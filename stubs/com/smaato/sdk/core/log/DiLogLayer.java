// Stand-in for the Smaato ad SDK's logging DI layer (com.smaato.sdk), which can't be had here: only
// the members the merged consumers call.
package com.smaato.sdk.core.log;

import com.smaato.sdk.core.di.DiConstructor;

public final class DiLogLayer {
    /** The logger is the one the resolver holds. */
    public static Logger getLoggerFrom(DiConstructor diConstructor) {
        return diConstructor.get(Logger.class);
    }
}
