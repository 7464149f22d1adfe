/*
 * Stand-in for the map SDK's leaf of the ordered layer tree (the SDK can't be had here): one
 * style layer.
 */
package com.weather.pangea.mapbox;

import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.layers.Layer;

public final class LayerGroupItem extends LayerGroupNode {
    private final Layer layer;

    public LayerGroupItem(Layer layer) {
        this.layer = layer;
    }

    @Override
    void addTo(Style style) {
        style.addLayer(layer);
    }

    @Override
    void removeFrom(Style style) {
        style.removeLayer(layer);
    }
}
