/*
 * Completes a TaskCompletionSource when a task callback fires: an error fails it at once,
 * otherwise it gets the stored result. If awaitCompletion is set, a thread is first started with
 * the owner and a one-count latch, and the calling thread blocks on that latch before it sets the
 * result.
 */
package app.task;

import androidx.room.g_2;

import callback.TaskCallback;

import com.google.android.gms.tasks.TaskCompletionSource;

import taskresult.TaskResult;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class DelayedResultCallback implements TaskCallback {
    public final ResultDispatcher owner;
    public final TaskCompletionSource completionSource;
    public final boolean awaitCompletion;
    public final TaskResult result;

    public DelayedResultCallback(ResultDispatcher owner, TaskCompletionSource completionSource, boolean awaitCompletion, TaskResult result) {
        this.owner = owner;
        this.completionSource = completionSource;
        this.awaitCompletion = awaitCompletion;
        this.result = result;
    }

    @Override
    public final void complete(Exception error) {
        // trySetException and trySetResult leave a source that is already complete unchanged
        // instead of throwing.
        if (error != null) {
            this.completionSource.trySetException(error);
        } else {
            if (this.awaitCompletion) {
                final CountDownLatch latch = new CountDownLatch(1);
                (new Thread(new g_2(6, owner, latch))).start();
                TimeUnit unit = TimeUnit.SECONDS;

                // Waits up to two seconds for the thread, keeping the interrupt status.
                boolean interrupted = false;
                try {
                    long remainingNanos = unit.toNanos(2L);
                    long deadline = System.nanoTime() + remainingNanos;
                    while (true) {
                        try {
                            latch.await(remainingNanos, TimeUnit.NANOSECONDS);
                            break;
                        } catch (InterruptedException interruption) {
                            // After an interrupt, the wait resumes with only the time left before
                            // the fixed deadline, so repeated interrupts never extend the total. A
                            // remainder of zero or less makes await return at once.
                            remainingNanos = deadline - System.nanoTime();
                            interrupted = true;
                        }
                    }

                    // Restores the interrupt that the loop caught, so callers can still see it.
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                } catch (Throwable failure) {
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }

                    throw failure;
                }
            }

            // Reached whether the latch was released or the wait timed out; a timeout is not
            // treated as an error.
            this.completionSource.trySetResult(this.result);
        }
    }
}
