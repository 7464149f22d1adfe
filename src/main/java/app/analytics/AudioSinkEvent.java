package app.analytics;

public final class AudioSinkEvent implements g4.o_2.a_2 {
    /**
     * Every argument is ignored; invoke only null-checks the listener.
     */
    public AudioSinkEvent(int value, AnalyticsCallbacks.EventTime eventTime, boolean flag) {

    }

    @Override
    public final void invoke(Object listener) {
        ((AnalyticsCallbacks)listener).getClass();
    }
}
