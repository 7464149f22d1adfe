/*
 * A listener event whose invoke casts the listener to AnalyticsCallbacks and null-checks it,
 * throwing for any other listener type.
 */
package app.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class DecoderInitializedEvent implements ListenerSet.Event {
    public DecoderInitializedEvent(AnalyticsCallbacks.EventTime eventTime, String decoderName, long initializedTimestampMs, long initializationDurationMs) {

    }

    @Override
    public final void invoke(Object listener) {
        ((AnalyticsCallbacks)listener).getClass();
    }
}
