/*
 * Stand-in for the Mapbox GL Android SDK's style layer (the renderer SDK is not served): it
 * records the properties set on it by name, and the filter its subclasses set.
 */
package com.mapbox.mapboxsdk.style.layers;

import com.mapbox.mapboxsdk.style.expressions.Expression;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class Layer {
    private final String id;
    private final String sourceId;
    private final Map<String, Object> properties = new LinkedHashMap<>();
    protected Expression filter;

    protected Layer(String id, String sourceId) {
        this.id = id;
        this.sourceId = sourceId;
    }

    public String getId() {
        return id;
    }

    public String getSourceId() {
        return sourceId;
    }

    /** The filter set on the layer, or null when it draws every feature of its source. */
    public Expression getFilter() {
        return filter;
    }

    /**
     * Values are only stored by name here; Mapbox passes them to the renderer.
     */
    public void setProperties(PropertyValue<?>... values) {
        for (PropertyValue<?> value : values) {
            properties.put(value.name, value.value);
        }
    }
}
