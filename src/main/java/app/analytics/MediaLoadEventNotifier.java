package app.analytics;

import java.io.IOException;

public final class MediaLoadEventNotifier implements g4.o_2.a_2 {
    public final q3.r data;

    /**
     * Only data is kept; eventTime, loadEventInfo, error and flag are ignored.
     */
    public MediaLoadEventNotifier(AnalyticsCallbacks.EventTime eventTime, q3.o_2 loadEventInfo, q3.r data, IOException error, boolean flag) {
        this.data = data;
    }

    /**
     * Always reports an upstream discard, whatever load event built this object.
     */
    @Override
    public final void invoke(Object listener) {
        q3.r mediaLoadData = this.data;
        AnalyticsCallbacks callbacks = (AnalyticsCallbacks)listener;
        callbacks.onUpstreamDiscarded(mediaLoadData);
    }
}
