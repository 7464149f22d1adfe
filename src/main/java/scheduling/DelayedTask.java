/*
 * A critical section that records the next call time for one TransportContext in the scheduler's
 * event store. That time is the clock's current time plus delayMillis. It returns null.
 */
package scheduling;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class DelayedTask
        implements SynchronizationGuard.CriticalSection {

    public final ContactSupportUseCase scheduler;
    public final TransportContext jobInfo;
    public final long delayMillis;

    public DelayedTask(ContactSupportUseCase scheduler, TransportContext jobInfo, long delayMillis) {
        this.scheduler = scheduler;
        this.jobInfo = jobInfo;
        this.delayMillis = delayMillis;
    }

    @Override
    public final Object execute() {
        ContactSupportUseCase useCase = scheduler;
        // The clock is read when execute runs, not at construction.
        final long time = useCase.clock.getTime() + delayMillis;
        useCase.eventStore.recordNextCallTime(jobInfo, time);
        return null;
    }

}
