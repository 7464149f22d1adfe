// Stand-in for an outside library's class, as the app's build renamed it (which library is unclear): a relay whose forwarder (Forwarder, reaching it through this$0) hands an
// event's index and route key to its listener.
package events;

import content.Route;

public class EventRelay {
    public final Listener listener;

    public EventRelay(Listener listener) {
        this.listener = listener;
    }

    /** Told of each event. */
    public interface Listener {
        void onEvent(int index, Route.Key key);
    }

    /** The forwarder of one relay. */
    public static class Forwarder {
        public final EventRelay this$0;

        public Forwarder(EventRelay relay) {
            this.this$0 = relay;
        }
    }
}
