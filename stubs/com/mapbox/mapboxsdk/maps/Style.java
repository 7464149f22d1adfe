/*
 * Stand-in for the Mapbox GL Android SDK's style (the renderer SDK is not served): it records the
 * sources, images and layers added to it, layers in the order added (the last on top).
 */
package com.mapbox.mapboxsdk.maps;

import android.graphics.Bitmap;

import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.sources.Source;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Style {
    private final Map<String, Source> sources = new HashMap<>();
    private final Map<String, Bitmap> images = new HashMap<>();
    private final List<Layer> layers = new ArrayList<>();

    /**
     * A source whose id is already present replaces it here; Mapbox throws
     * CannotAddSourceException instead.
     */
    public void addSource(Source source) {
        sources.put(source.getId(), source);
    }

    public boolean removeSource(String sourceId) {
        return sources.remove(sourceId) != null;
    }

    @SuppressWarnings("unchecked")
    public <T extends Source> T getSourceAs(String sourceId) {
        return (T) sources.get(sourceId);
    }

    public void addImage(String name, Bitmap image) {
        images.put(name, image);
    }

    public Bitmap getImage(String name) {
        return images.get(name);
    }

    /**
     * Duplicate layer ids are accepted here, and getLayer finds the first; Mapbox throws
     * CannotAddLayerException.
     */
    public void addLayer(Layer layer) {
        layers.add(layer);
    }

    public boolean removeLayer(Layer layer) {
        return layers.remove(layer);
    }

    public Layer getLayer(String layerId) {
        for (Layer layer : layers) {
            if (layer.getId().equals(layerId)) {
                return layer;
            }
        }
        return null;
    }

    /** The layers from the bottom up. */
    public List<Layer> getLayers() {
        return layers;
    }
}
