// Stand-in for a runnable that the app's build placed under androidx.activity (it is not part of
// that library): kind 23 releases the latch it is given.
package androidx.activity;

import java.util.concurrent.CountDownLatch;

public final class b implements Runnable {
    private final Object target;
    private final int kind;

    public b(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 23) {
            throw new UnsupportedOperationException("kind " + kind);
        }
        ((CountDownLatch) target).countDown();
    }
}
