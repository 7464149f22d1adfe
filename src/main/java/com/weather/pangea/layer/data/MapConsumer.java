package com.weather.pangea.layer.data;

import java.util.Map;

import io.reactivex.functions.Consumer;

/**
 * Passes a received map on to the data layer.
 */
public final class MapConsumer implements Consumer {
    public MapConsumer() {
    }

    @Override
    public final void accept(Object v) {
        // Holds no state. A value that is not a Map fails the cast.
        AbstractDataLayer.processDataMap((Map) v);
    }
}
