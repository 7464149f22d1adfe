package app.analytics;

public final class DecoderInitializedEvent implements g4.o_2.a_2 {
    /**
     * Every argument is ignored; invoke only null-checks the listener.
     */
    public DecoderInitializedEvent(AnalyticsCallbacks.EventTime eventTime, String decoderName, long initializedTimestampMs, long initializationDurationMs) {

    }

    @Override
    public final void invoke(Object listener) {
        ((AnalyticsCallbacks)listener).getClass();
    }
}
