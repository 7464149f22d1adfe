// Stand-in for WorkManager's DelayMetCommandHandler, which work-runtime 2.12.0 no longer has: its
// step b stops the work it handles; here that is kept as a flag, as no alarm runs the work.
package androidx.work.impl.background.systemalarm;

public class DelayMetCommandHandler {
    public boolean stopped;

    public static void b(DelayMetCommandHandler handler) {
        handler.stopped = true;
    }
}
