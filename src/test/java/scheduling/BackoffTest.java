/*
 * Tests the scheduler's retry delays and the order in which an uploader reports a failed batch.
 * The first test builds a config from per-priority base and maximum delays, with a clock lambda
 * that reads the mutable field now. The second test runs two tasks against an event store proxy
 * that logs every call it receives. It then compares that log in order.
 */
package scheduling;

import static org.junit.Assert.assertEquals;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

public class BackoffTest {
    private long now = 10_000L;

    /**
     * Builds a backoff entry with no job constraints and the given base and maximum delay, both in
     * milliseconds.
     */
    private static SchedulerConfig.BackoffConfig backoff(long base, long max) {
        return new SchedulerConfig.BackoffConfig() {
            @Override public Set<SchedulerConfig.JobConstraint> getConstraints() { return Collections.emptySet(); }
            @Override public long getBaseDelay() { return base; }
            @Override public long getMaxDelay() { return max; }
        };
    }

    @Test
    public void delaysGrowByThreesWithinTheFloorAndTheCap() {
        Map<Priority, SchedulerConfig.BackoffConfig> values = new EnumMap<>(Priority.class);
        values.put(Priority.DEFAULT, backoff(1000, 100_000));
        values.put(Priority.VERY_LOW, backoff(1000, 5_000));
        // The clock reads the field on each call, so reassigning now later changes the time the
        // config sees.
        SchedulerConfig config = new SchedulerConfigImpl(() -> now, values);
        // With a time of 0, the delay grows with the last argument: 1000, 4000, then 10905.
        assertEquals(1000, config.computeDelay(Priority.DEFAULT, 0, 1));
        assertEquals(4000, config.computeDelay(Priority.DEFAULT, 0, 2));
        assertEquals(10905, config.computeDelay(Priority.DEFAULT, 0, 3));
        // A persisted-at time ahead of the clock sets the floor; the cap is the maximum delay.
        assertEquals(50_000, config.computeDelay(Priority.DEFAULT, now + 50_000, 1));
        // VERY_LOW has the same 1000 ms base as DEFAULT but a 5000 ms maximum, so its third step
        // returns the maximum.
        assertEquals(5_000, config.computeDelay(Priority.VERY_LOW, 0, 3));
    }

    @Test
    public void aFailedBatchIsRecordedBeforeTheNextCallTime() {
        List<String> calls = new ArrayList<>();
        // The proxy logs every method by name and adds "@" plus the second argument for
        // recordNextCallTime. Every call returns null.
        EventStore store = (EventStore) Proxy.newProxyInstance(EventStore.class.getClassLoader(), new Class<?>[]{EventStore.class},
                (proxy, method, args) -> {
                    calls.add(method.getName() + (method.getName().equals("recordNextCallTime") ? "@" + args[1] : ""));
                    return null;
                });
        ContactSupportUseCase uploader = new ContactSupportUseCase(store, () -> now, null, null);
        TransportContext context = TransportContext.builder().setBackendName("b").build();
        // At now = 10000, the deferred task with 300 calls recordFailure first and then records a
        // next call time of 10300, which is the clock plus 300.
        new DeferredTask(uploader, Collections.emptyList(), context, 300).execute();
        now = 20_000L;
        // After the clock moves to 20000, the delayed task with 5 records 20005, so each task
        // reads the clock when it runs.
        new DelayedTask(uploader, context, 5).execute();
        assertEquals(List.of("recordFailure", "recordNextCallTime@10300", "recordNextCallTime@20005"), calls);
    }
}
