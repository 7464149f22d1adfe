/*
 * Keeps only the MediaLoadData from its load event arguments and, when invoked, passes it to the
 * listener's onUpstreamDiscarded, casting the listener to AnalyticsCallbacks.
 */
package app.analytics;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;

import java.io.IOException;

public final class MediaLoadEventNotifier implements ListenerSet.Event {
    public final MediaLoadData data;

    public MediaLoadEventNotifier(AnalyticsCallbacks.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData data, IOException error, boolean flag) {
        this.data = data;
    }

    @Override
    public final void invoke(Object listener) {
        ((AnalyticsCallbacks)listener).onUpstreamDiscarded(this.data);
    }
}
