/*
 * Stand-in for the map SDK's feature model (the SDK can't be had here): an id, a valid time with
 * its backward and forward windows (-1 leaves a side open), properties, the bounding box of its
 * geometry, and the overlay a styler made for it. Equality is by value (id, times, windows and
 * bounds, not the properties, which change while the feature is held in sets), so equal features
 * from different tiles match.
 */
package com.weather.pangea.model.feature;

import com.weather.pangea.geom.LatLngBounds;
import com.weather.pangea.model.overlay.Overlay;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class Feature {
    private final String id;
    private final Long validTime;
    private final long validBackward;
    private final long validForward;
    private final Map<String, Object> properties;
    private final LatLngBounds bounds;
    private Overlay overlay;

    public Feature(String id, Long validTime, long validBackward, long validForward,
                   Map<String, Object> properties, LatLngBounds bounds) {
        this.id = id;
        this.validTime = validTime;
        this.validBackward = validBackward;
        this.validForward = validForward;
        this.properties = new HashMap<>(properties);
        this.bounds = bounds;
    }

    public String getId() {
        return id;
    }

    public Long getValidTime() {
        return validTime;
    }

    public long getValidBackward() {
        return validBackward;
    }

    public long getValidForward() {
        return validForward;
    }

    public Map<String, Object> getProperties() {
        return properties;
    }

    public void addProperties(Map<String, ?> newProperties) {
        properties.putAll(newProperties);
    }

    public LatLngBounds getBounds() {
        return bounds;
    }

    /** True when the geometry's bounding box overlaps the given bounds. */
    public boolean intersects(LatLngBounds other) {
        return bounds != null && bounds.intersects(other);
    }

    public Overlay getOverlay() {
        return overlay;
    }

    /** Drops the overlay styled for this feature, so the next styling makes a new one. */
    public void clearOverlay() {
        overlay = null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Feature that = (Feature) o;
        return validBackward == that.validBackward && validForward == that.validForward
                && Objects.equals(id, that.id) && Objects.equals(validTime, that.validTime)
                && Objects.equals(bounds, that.bounds);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, validTime, validBackward, validForward, bounds);
    }
}
