// Stand-in for WorkManager's DelayMetCommandHandler, which work-runtime 2.12.0 no longer has: its
// step b stops the work it handles; here it has nothing to stop, as no alarm runs the work.
package androidx.work.impl.background.systemalarm;

public class DelayMetCommandHandler {
    public static void b(DelayMetCommandHandler handler) {
    }
}
