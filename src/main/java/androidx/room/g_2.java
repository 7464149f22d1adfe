/*
 * Runs a deferred call whose branch is picked by kind. For the known kind, first must be a
 * ResultDispatcher and second the CountDownLatch that a waiting thread blocks on.
 */
package androidx.room;

import app.task.ResultDispatcher;

import java.util.concurrent.CountDownLatch;

/**
 * Deferred two-argument call; the kind given at construction picks the branch. Only kind 6 is
 * known: the owner's work, then the latch its waiter holds is released, even when the work fails.
 */
public final class g_2 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public g_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 6:
                // The finally block counts the latch down even when dispatch throws, so the waiter
                // is released and not left blocked. The exception still leaves run.
                try {
                    ((ResultDispatcher) first).dispatch();
                } finally {
                    ((CountDownLatch) second).countDown();
                }
                return;
            default:
                // Unknown kinds throw when run.
                throw new UnsupportedOperationException("kind " + kind);
        }
    }
}
