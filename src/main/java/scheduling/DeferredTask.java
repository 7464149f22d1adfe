package scheduling;

import e2.s_2;

public final class DeferredTask implements m2.b.a_2 {
    public final ContactSupportUseCase scheduler;
    public final Iterable events;
    public final s_2 jobInfo;
    public final long delayMillis;

    public DeferredTask(ContactSupportUseCase scheduler, Iterable events, s_2 jobInfo, long delayMillis) {
        this.scheduler = scheduler;
        this.events = events;
        this.jobInfo = jobInfo;
        this.delayMillis = delayMillis;
    }

    @Override
    public final Object execute() {
        final ContactSupportUseCase useCase = scheduler;
        // events go to F before N is called. The clock is read at execution, so delayMillis counts
        // from when the task runs.
        useCase.eventStore.F(events);
        useCase.eventStore.N(useCase.clock.a() + delayMillis, jobInfo);
        return null;
    }

}
