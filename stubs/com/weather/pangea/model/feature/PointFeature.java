/*
 * Stand-in for the map SDK's point feature (the SDK can't be had here): a feature at one location.
 */
package com.weather.pangea.model.feature;

import com.weather.pangea.geom.LatLng;
import com.weather.pangea.geom.LatLngBounds;

import java.util.Map;

public class PointFeature extends Feature {
    private final LatLng location;

    public PointFeature(String id, Long validTime, long validBackward, long validForward,
                        Map<String, Object> properties, LatLng location) {
        super(id, validTime, validBackward, validForward, properties, new LatLngBounds(
                location.getLatitude(), location.getLongitude(), location.getLatitude(), location.getLongitude()));
        this.location = location;
    }

    public LatLng getLocation() {
        return location;
    }
}
