/*
 * A listener event keyed by an int kind fixed at construction.
 */
package app.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class KindDispatcher implements ListenerSet.Event {
    public final int kind;

    public KindDispatcher(AnalyticsCallbacks.EventTime eventTime, int reason, int kind) {
        this.kind = kind;
    }

    @Override
    public final void invoke(Object listener) {
        // Kind 0 and every other value take separate branches, but each one casts the listener to
        // AnalyticsCallbacks and null-checks it.
        switch(this.kind) {
            case 0:
                ((AnalyticsCallbacks)listener).getClass();
                return;
            default:
                ((AnalyticsCallbacks)listener).getClass();
                return;
        }

    }
}
