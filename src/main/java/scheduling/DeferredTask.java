package scheduling;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class DeferredTask implements SynchronizationGuard.CriticalSection {
    public final ContactSupportUseCase scheduler;
    public final Iterable events;
    public final TransportContext jobInfo;
    public final long delayMillis;

    public DeferredTask(ContactSupportUseCase scheduler, Iterable events, TransportContext jobInfo, long delayMillis) {
        this.scheduler = scheduler;
        this.events = events;
        this.jobInfo = jobInfo;
        this.delayMillis = delayMillis;
    }

    @Override
    public final Object execute() {
        final ContactSupportUseCase useCase = scheduler;
        // events go to recordFailure before recordNextCallTime is called. The clock is read at execution, so delayMillis counts
        // from when the task runs.
        useCase.eventStore.recordFailure(events);
        useCase.eventStore.recordNextCallTime(jobInfo, useCase.clock.getTime() + delayMillis);
        return null;
    }

}
