// Stand-in for WorkManager's WorkForegroundRunnable, which work-runtime 2.12.0 no longer has: a
// work's future (future) and its worker. Its step a hands the worker's foreground info to the
// given future, or cancels that future when the work was cancelled.
package androidx.work.impl.utils;

import androidx.work.ListenableWorker;
import androidx.work.impl.utils.futures.SettableFuture;

public class WorkForegroundRunnable {
    public final SettableFuture<Void> future = SettableFuture.create();
    public final ListenableWorker worker;

    public WorkForegroundRunnable(ListenableWorker worker) {
        this.worker = worker;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void a(WorkForegroundRunnable runnable, SettableFuture foregroundFuture) {
        if (!runnable.future.isCancelled()) {
            foregroundFuture.setFuture(runnable.worker.getForegroundInfoAsync());
        } else {
            foregroundFuture.cancel(true);
        }
    }
}
