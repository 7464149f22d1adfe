/*
 * A critical section that asks the scheduler's work scheduler to schedule the given
 * TransportContext again, with the next attempt number. It returns null.
 */
package scheduling;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class ScheduleRetryTask implements SynchronizationGuard.CriticalSection {

    public final ContactSupportUseCase scheduler;
    public final TransportContext jobInfo;
    public final int attempt;

    public ScheduleRetryTask(
            ContactSupportUseCase scheduler,
            TransportContext jobInfo,
            int attempt) {
        this.scheduler = scheduler;
        this.jobInfo = jobInfo;
        this.attempt = attempt;
    }

    @Override
    public final Object execute() {
        // Passes attempt+1, so a task built with attempt 2 schedules attempt 3.
        scheduler.workScheduler.schedule(jobInfo, attempt + 1);
        return null;
    }

}
