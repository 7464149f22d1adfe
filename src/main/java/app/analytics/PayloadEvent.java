/*
 * A listener event that keeps the payload given at construction; invoke casts the listener to
 * AnalyticsCallbacks and null-checks it.
 */
package app.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class PayloadEvent implements ListenerSet.Event {
    public final Object payload;

    public PayloadEvent(AnalyticsCallbacks.EventTime eventTime, Object payload, long timeMs) {
        this.payload = payload;
    }

    public final void invoke(Object listener) {
        ((AnalyticsCallbacks)listener).getClass();
    }
}
