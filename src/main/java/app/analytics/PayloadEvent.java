package app.analytics;

public final class PayloadEvent implements g4.o_2.a_2 {
    public final Object payload;

    /**
     * Only payload is kept; eventTime and timeMs are dropped.
     */
    public PayloadEvent(AnalyticsCallbacks.EventTime eventTime, Object payload, long timeMs) {
        this.payload = payload;
    }

    public final void invoke(Object listener) {
        ((AnalyticsCallbacks)listener).getClass();
    }
}
