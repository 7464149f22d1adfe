/*
 * Stand-in for the map SDK's layer-loaded event (the SDK can't be had here).
 */
package com.weather.pangea.event;

import com.weather.pangea.layer.Layer;

public final class LayerLoadedEvent {
    private final Layer layer;

    public LayerLoadedEvent(Layer layer) {
        this.layer = layer;
    }

    public Layer getLayer() {
        return layer;
    }
}
