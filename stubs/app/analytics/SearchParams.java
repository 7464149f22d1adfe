// Stand-in for the media player's analytics collector (ExoPlayer's DefaultAnalyticsCollector as the
// app's build copied it; the served one keeps this private and typed to its own listener): the
// latest event time of each event flag, which the flush after an iteration hands to the listeners.
package app.analytics;

import android.util.SparseArray;

public final class SearchParams {
    public final SparseArray<AnalyticsCallbacks.EventTime> eventTimes = new SparseArray<>();
}
