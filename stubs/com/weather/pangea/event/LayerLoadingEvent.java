/*
 * Stand-in for the map SDK's layer-loading event (the SDK can't be had here).
 */
package com.weather.pangea.event;

import com.weather.pangea.layer.Layer;

public final class LayerLoadingEvent {
    private final Layer layer;

    public LayerLoadingEvent(Layer layer) {
        this.layer = layer;
    }

    public Layer getLayer() {
        return layer;
    }
}
