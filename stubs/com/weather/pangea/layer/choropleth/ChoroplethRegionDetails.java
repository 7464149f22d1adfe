/*
 * Stand-in for the map SDK's region details (the SDK can't be had here): the region, the sums of
 * the properties asked for, and the bounds found.
 */
package com.weather.pangea.layer.choropleth;

import com.weather.pangea.geom.LatLngBounds;

import java.util.Map;

public final class ChoroplethRegionDetails {
    private final ChoroplethRegion region;
    private final Map<String, Number> propertySums;
    private final LatLngBounds bounds;

    public ChoroplethRegionDetails(ChoroplethRegion region, Map<String, Number> propertySums, LatLngBounds bounds) {
        this.region = region;
        this.propertySums = propertySums;
        this.bounds = bounds;
    }

    public ChoroplethRegion getRegion() {
        return region;
    }

    public Map<String, Number> getPropertySums() {
        return propertySums;
    }

    public LatLngBounds getBounds() {
        return bounds;
    }
}
