/*
 * Holds one shared pending flag, which stays false until a run is requested.
 */
package scheduling;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The state of a task run later: pending is true from the first request for a run until that
 * run begins, so requests made in between add no runs.
 */
public final class DeferredRunner {
    public final AtomicReference<Boolean> pending = new AtomicReference<>(Boolean.FALSE);
}
