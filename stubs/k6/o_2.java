// Stand-in for Firebase Crashlytics' user metadata (Crashlytics is not served here): the rollouts
// state it keeps (f) and the background worker that persists it (b). Only the members
// crashlytics.CrashlyticsRolloutsListener calls.
package k6;

import java.util.ArrayList;
import java.util.List;

public final class o_2 {
    public final Rollouts f = new Rollouts();
    public final Worker b = new Worker();
    /** The rollouts last written by a persist task. */
    public volatile List<k6.b> persisted;

    /** The rollout assignments in force. */
    public static final class Rollouts {
        private List<k6.b> assignments = new ArrayList<>();

        /** Replaces the list; true when it changed. */
        public synchronized boolean b(List<k6.b> list) {
            if (assignments.equals(list)) {
                return false;
            }
            assignments = new ArrayList<>(list);
            return true;
        }

        public synchronized List<k6.b> a() {
            return new ArrayList<>(assignments);
        }
    }

    /** Runs submitted tasks in order, on the caller's thread. */
    public static final class Worker {
        /**
         * Crashlytics' own worker queues tasks on a background executor instead.
         */
        public void a(Runnable task) {
            task.run();
        }
    }
}
