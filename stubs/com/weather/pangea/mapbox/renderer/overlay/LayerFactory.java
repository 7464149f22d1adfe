/*
 * Stand-in for the map SDK's layer factory (the SDK can't be had here): new line and symbol
 * layers on a source, with random ids unless one is given.
 */
package com.weather.pangea.mapbox.renderer.overlay;

import com.mapbox.mapboxsdk.style.expressions.Expression;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;

import java.util.UUID;

public final class LayerFactory {
    public static LineLayer createLineLayer(String sourceId) {
        return new LineLayer(UUID.randomUUID().toString(), sourceId);
    }

    public static SymbolLayer createSymbolLayer(String sourceId) {
        return new SymbolLayer(UUID.randomUUID().toString(), sourceId);
    }

    public static SymbolLayer createSymbolLayer(String id, String sourceId, Expression filter) {
        SymbolLayer layer = new SymbolLayer(id, sourceId);
        layer.setFilter(filter);
        return layer;
    }
}
