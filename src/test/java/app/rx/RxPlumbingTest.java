/*
 * Checks three pieces of RxJava plumbing: a scheduler factory that unwraps a callable, an error
 * hook that hands failures to the current thread's uncaught-exception handler, and a disposable
 * that runs its action once. The error test swaps the thread's handler and System.err and puts
 * both back in a finally block, since both outlive the test.
 */
package app.rx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.rx.util.RxSchedulerUtils;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.PrintStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class RxPlumbingTest {

    @Test
    public void aSchedulerFactoryMustGiveAScheduler() {
        assertSame(Schedulers.trampoline(), RxSchedulerUtils.callScheduler(Schedulers::trampoline));
        // A callable that returns null fails with a NullPointerException with exactly this
        // message, instead of yielding a null scheduler.
        NullPointerException nothing = assertThrows(NullPointerException.class, () -> RxSchedulerUtils.callScheduler(() -> null));
        assertEquals("Scheduler Callable result can't be null", nothing.getMessage());
        // A checked exception from the callable comes back wrapped in an unchecked one, with the
        // original kept as its cause.
        RuntimeException wrapped = assertThrows(RuntimeException.class, () -> RxSchedulerUtils.callScheduler(() -> {
            throw new IOException("io");
        }));
        assertTrue(wrapped.getCause() instanceof IOException);
    }

    @Test
    public void errorsReachTheThreadsHandlerWrappedUnlessTheyAreBugs() {
        List<Throwable> seen = new ArrayList<>();
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler previous = thread.getUncaughtExceptionHandler();
        PrintStream err = System.err;
        thread.setUncaughtExceptionHandler((t, e) -> seen.add(e));
        // Anything the calls print to standard error goes into a discarded buffer.
        System.setErr(new PrintStream(new ByteArrayOutputStream()));
        try {
            IOException io = new IOException("io");
            RxSchedulerUtils.onError(io);
            IllegalStateException bug = new IllegalStateException("bug");
            RxSchedulerUtils.onError(bug);
            RxSchedulerUtils.onError(null);
            // The handler saw the errors in call order. An IOException arrives inside an
            // UndeliverableException, an IllegalStateException arrives as itself, and null arrives
            // as a NullPointerException.
            assertTrue(seen.get(0) instanceof UndeliverableException);
            assertSame(io, seen.get(0).getCause());
            assertSame(bug, seen.get(1));
            assertTrue(seen.get(2) instanceof NullPointerException);
        } finally {
            thread.setUncaughtExceptionHandler(previous);
            System.setErr(err);
        }
    }

    @Test
    public void disposingRunsTheRunnableOnce() {
        AtomicInteger runs = new AtomicInteger();
        RunnableDisposable disposable = new RunnableDisposable(runs::incrementAndGet);
        disposable.dispose();
        // The second dispose does nothing more, so the runnable still ran once.
        disposable.dispose();
        assertEquals(1, runs.get());
        assertTrue(disposable.isDisposed());
    }
}
