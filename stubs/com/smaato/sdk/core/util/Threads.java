// Stand-in for the Smaato ad SDK's thread helpers (com.smaato.sdk), which can't be had here: only the
// member the merged runnables call.
package com.smaato.sdk.core.util;

import com.smaato.sdk.core.util.fi.Supplier;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class Threads {
    /** Keeps the supplier's value in the reference, then marks it done. */
    public static void a(AtomicReference<Object> result, Supplier<?> supplier, AtomicBoolean done) {
        result.set(supplier.get());
        done.set(true);
    }

    /** Runs the action, then marks it done. */
    public static void c(Runnable action, AtomicBoolean done) {
        action.run();
        done.set(true);
    }
}
