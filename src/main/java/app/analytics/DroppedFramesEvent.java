/*
 * Stores an event time, window index and position, and on invoke forwards the three to the
 * listener's onDroppedFramesReported.
 */
package app.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class DroppedFramesEvent implements ListenerSet.Event {
    public final AnalyticsCallbacks.EventTime eventTime;

    public final long positionMs;

    public final int windowIndex;

    public DroppedFramesEvent(AnalyticsCallbacks.EventTime eventTime, int windowIndex, long positionMs, long totalFrames) {
        this.eventTime = eventTime;
        this.windowIndex = windowIndex;
        this.positionMs = positionMs;
    }

    /**
     * The listener must implement AnalyticsCallbacks, or the cast throws ClassCastException.
     */
    public final void invoke(Object listener) {
        ((AnalyticsCallbacks)listener).onDroppedFramesReported(this.eventTime, this.windowIndex, this.positionMs);
    }
}
