package scheduling;

import e2.s_2;

public final class DelayedTask
        implements m2.b.a_2 {

    public final ContactSupportUseCase scheduler;
    public final s_2 jobInfo;
    public final long delayMillis;

    public DelayedTask(ContactSupportUseCase scheduler, s_2 jobInfo, long delayMillis) {
        this.scheduler = scheduler;
        this.jobInfo = jobInfo;
        this.delayMillis = delayMillis;
    }

    @Override
    public final Object execute() {
        ContactSupportUseCase useCase = scheduler;
        // Reads the clock when the task runs, so delayMillis counts from execution, not
        // construction.
        final long time = useCase.clock.a() + delayMillis;
        useCase.eventStore.N(time, jobInfo);
        return null;
    }

}
