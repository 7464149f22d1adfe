/*
 * Groups an event store, a clock, a work scheduler and a critical section into one holder. The
 * constructor only stores them in final fields, so none of the four can be replaced after
 * construction.
 */
package scheduling;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.time.Clock;

/**
 * The event uploader's parts its critical sections use: where events are stored, the clock that
 * dates the next call, the scheduler of retries, and a section run on its own.
 */
public class ContactSupportUseCase {
    public final EventStore eventStore;
    public final Clock clock;
    public final WorkScheduler workScheduler;
    /**
     * The wildcard type means that running this section gives back an untyped Object.
     */
    public final SynchronizationGuard.CriticalSection<?> delegate;

    public ContactSupportUseCase(EventStore eventStore, Clock clock, WorkScheduler workScheduler,
            SynchronizationGuard.CriticalSection<?> delegate) {
        this.eventStore = eventStore;
        this.clock = clock;
        this.workScheduler = workScheduler;
        this.delegate = delegate;
    }
}
