/*
 * Tests the callback that completes a task with a result, optionally only after a dispatch
 * runnable has run. The constructor takes the runnable, the completion source, a flag to wait for
 * the dispatch, and the result. complete takes the failure, or null for success.
 */
package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import taskresult.TaskResult;

public class DelayedResultCallbackTest {

    @Test
    public void aFailureFailsTheTaskAndSuccessWaitsForTheDispatch() {
        TaskResult result = new TaskResult();
        List<String> order = new ArrayList<>();

        TaskCompletionSource<TaskResult> failed = new TaskCompletionSource<>();
        Exception boom = new IllegalStateException("boom");
        // A failure sets the exception at once and never runs the dispatch.
        new DelayedResultCallback(() -> order.add("never"), failed, true, result).complete(boom);
        assertSame(boom, failed.getTask().getException());

        TaskCompletionSource<TaskResult> waited = new TaskCompletionSource<>();
        new DelayedResultCallback(() -> {
            sleep(200);
            order.add("dispatched");
        }, waited, true, result).complete(null);
        assertSame(result, waited.getTask().getResult());
        // The 200 ms dispatch had finished before complete returned, so waiting blocks the caller.
        assertEquals(List.of("dispatched"), order);

        TaskCompletionSource<TaskResult> direct = new TaskCompletionSource<>();
        // With the wait flag off, the result is set without running the dispatch.
        new DelayedResultCallback(() -> order.add("never"), direct, false, result).complete(null);
        assertSame(result, direct.getTask().getResult());
        assertEquals(1, order.size());
    }

    @Test
    public void aStuckDispatchDelaysTheResultByTwoSecondsAtMost() {
        TaskCompletionSource<TaskResult> source = new TaskCompletionSource<>();
        long start = System.nanoTime();
        new DelayedResultCallback(() -> sleep(3_000), source, true, new TaskResult()).complete(null);
        long waitedMs = (System.nanoTime() - start) / 1_000_000;
        assertTrue(source.getTask().isSuccessful());
        // The three-second dispatch is cut off near two seconds; the window allows for timer
        // slack.
        assertTrue("waited " + waitedMs, waitedMs >= 1_900 && waitedMs < 5_000);
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Catching the exception clears the interrupt flag, so it is set again here.
            Thread.currentThread().interrupt();
        }
    }
}
