// Stand-in for the Smaato ad SDK's thread helpers (com.smaato.sdk), which can't be had here: only the
// member the merged runnables call.
package com.smaato.sdk.core.util;

import java.util.concurrent.atomic.AtomicBoolean;

public final class Threads {
    private Threads() {
    }

    /** Runs the action, then marks it done. */
    public static void c(Runnable action, AtomicBoolean done) {
        action.run();
        done.set(true);
    }
}
