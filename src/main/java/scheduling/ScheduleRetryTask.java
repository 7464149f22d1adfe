package scheduling;

import e2.s_2;

public final class ScheduleRetryTask implements m2.b.a_2 {

    public final ContactSupportUseCase scheduler;
    public final s_2 jobInfo;
    public final int attempt;

    public ScheduleRetryTask(
            ContactSupportUseCase scheduler,
            s_2 jobInfo,
            int attempt) {
        this.scheduler = scheduler;
        this.jobInfo = jobInfo;
        this.attempt = attempt;
    }

    @Override
    public final Object execute() {
        // Passes the next attempt number, one above the stored one. execute always returns null.
        scheduler.workScheduler.a(jobInfo, attempt + 1);
        return null;
    }

}
