package com.weather.pangea.layer.data;

import io.reactivex.functions.Consumer;

/**
 * Passes a received error on to the data layer.
 */
public final class ErrorConsumer implements Consumer {
    public ErrorConsumer() {
    }

    @Override
    public final void accept(Object v) {
        // Holds no state. A value that is not a Throwable fails the cast.
        AbstractDataLayer.handleDataError((Throwable) v);
    }
}
