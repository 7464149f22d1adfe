/*
 * Stand-in for the map SDK's region details (the SDK can't be had here): the region and the sums
 * of the properties asked for.
 */
package com.weather.pangea.layer.choropleth;

import com.weather.pangea.geom.LatLngBounds;

import java.util.Map;

public final class ChoroplethRegionDetails {
    private final ChoroplethRegion region;
    private final Map<String, Number> propertySums;

    public ChoroplethRegionDetails(ChoroplethRegion region, Map<String, Number> propertySums, LatLngBounds bounds) {
        this.region = region;
        this.propertySums = propertySums;
    }

    public ChoroplethRegion getRegion() {
        return region;
    }

    public Map<String, Number> getPropertySums() {
        return propertySums;
    }
}
