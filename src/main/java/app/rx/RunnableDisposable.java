/*
 * Disposable that runs a stored Runnable when disposed, keeping the Runnable in an atomic
 * reference that is cleared on disposal.
 */
package app.rx;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

public final class RunnableDisposable extends AtomicReference<Runnable> implements Disposable {
    /**
     * A null runnable makes the instance disposed from the start.
     */
    public RunnableDisposable(Runnable runnable) {
        super(runnable);
    }

    @Override
    public final void dispose() {
        Runnable runnable;
        // The get() check skips the write once disposed. getAndSet(null) then lets only one
        // caller, even among racing threads, obtain and run the runnable.
        if (get() == null || (runnable = getAndSet(null)) == null) {
            return;
        }
        runnable.run();
    }

    @Override
    public final boolean isDisposed() {
        return get() == null;
    }

    @Override
    public final String toString() {
        Runnable runnable = get();
        StringBuilder builder = new StringBuilder("RunnableDisposable(disposed=");
        builder.append(runnable == null);
        builder.append(", ");
        builder.append(get());
        builder.append(")");
        return builder.toString();
    }
}
