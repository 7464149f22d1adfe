// Stand-in for an outside library's class, as the app's build renamed it (which library is unclear): a batching scheduler whose waiting value (pending) a tick (Tick, reaching
// it through this$0) flushes to its sink.
package tasks;

import java.util.function.Consumer;

public class Scheduler {
    public Object pending;
    private final Consumer<Object> sink;

    public Scheduler(Consumer<Object> sink) {
        this.sink = sink;
    }

    /** Hands the waiting value to the sink; nothing waits afterwards. */
    public void flush() {
        Object value = pending;
        pending = null;
        sink.accept(value);
    }

    /** A scheduled tick of one scheduler. */
    public static class Tick {
        public final Scheduler this$0;

        public Tick(Scheduler scheduler) {
            this.this$0 = scheduler;
        }
    }
}
