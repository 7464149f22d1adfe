/*
 * A listener event whose invoke casts each listener to AnalyticsCallbacks and null-checks it with
 * getClass.
 */
package app.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class AudioSinkEvent implements ListenerSet.Event {
    public AudioSinkEvent(int value, AnalyticsCallbacks.EventTime eventTime, boolean flag) {

    }

    @Override
    public final void invoke(Object listener) {
        ((AnalyticsCallbacks)listener).getClass();
    }
}
