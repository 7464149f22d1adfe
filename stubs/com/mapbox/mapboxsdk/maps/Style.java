/*
 * Stand-in for the Mapbox GL Android SDK's style (the renderer SDK is not served): it records the
 * sources and images added to it.
 */
package com.mapbox.mapboxsdk.maps;

import android.graphics.Bitmap;

import com.mapbox.mapboxsdk.style.sources.Source;

import java.util.HashMap;
import java.util.Map;

public final class Style {
    private final Map<String, Source> sources = new HashMap<>();
    private final Map<String, Bitmap> images = new HashMap<>();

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
}
