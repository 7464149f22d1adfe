// Stand-in for an outside library's class, as the app's build renamed it (which library is unclear): a channel whose dispatcher (Dispatcher) hands each report to its listener.
package reporting;

import stats.Report;

public class ReportChannel {
    /** Told of each report. */
    public interface Listener {
        void onReport(Report report);
    }

    /** Dispatches the reports of one channel. */
    public static class Dispatcher {
        public final Listener listener;

        public Dispatcher(Listener listener) {
            this.listener = listener;
        }
    }
}
