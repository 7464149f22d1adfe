/*
 * Stand-in for the map SDK's region outline hit (the SDK can't be had here): the region id a
 * boundary feature belongs to and that feature's bounds.
 */
package com.weather.pangea.layer.choropleth;

import com.weather.pangea.geom.LatLngBounds;

public final class ChoroplethRegionBounds {
    private final String regionFeatureId;
    private final LatLngBounds bounds;

    public ChoroplethRegionBounds(String regionFeatureId, LatLngBounds bounds) {
        this.regionFeatureId = regionFeatureId;
        this.bounds = bounds;
    }

    public String getRegionFeatureId() {
        return regionFeatureId;
    }

    public LatLngBounds getBounds() {
        return bounds;
    }
}
