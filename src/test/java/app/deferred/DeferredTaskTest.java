/*
 * Checks how deferred tasks handle a task invoked from inside its own block: a ConstantValueTask
 * answers such a call with its constant and keeps the first result, a plain DeferredTask throws
 * IllegalStateException, and DeferredInvoker runs a request's block and returns its value.
 */
package app.deferred;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class DeferredTaskTest {

    @Test
    public void aRecursiveCallGetsTheConstantAndTheValueIsKept() {
        AtomicInteger runs = new AtomicInteger();
        // A one-slot array lets the lambda reach the task it is passed to, because the task does
        // not exist yet when the lambda is built.
        ConstantValueTask[] task = new ConstantValueTask[1];
        task[0] = new ConstantValueTask(new Deferred(), () -> runs.incrementAndGet() + ":" + task[0].invoke(), "fallback");
        // The inner invoke returns "fallback", so the first run gives "1:fallback". The second
        // outer invoke returns that kept value without running the block again, so runs stays 1.
        assertEquals("1:fallback", task[0].invoke());
        assertEquals("1:fallback", task[0].invoke());
        assertEquals(1, runs.get());
    }

    @Test
    public void aPlainTaskRefusesRecursionAndRequestsRunTheirBlock() {
        Deferred.DeferredTask<?>[] task = new Deferred.DeferredTask<?>[1];
        task[0] = new Deferred.DeferredTask<>(new Deferred(), () -> task[0].invoke());
        assertThrows(IllegalStateException.class, task[0]::invoke);
        assertEquals(5, new DeferredInvoker().invoke(new Deferred.DeferredRequest("key", () -> 5)));
    }
}
