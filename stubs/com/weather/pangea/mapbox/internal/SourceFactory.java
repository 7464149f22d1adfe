/*
 * Stand-in for the map SDK's source factory (the SDK can't be had here).
 */
package com.weather.pangea.mapbox.internal;

import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

public final class SourceFactory {
    public GeoJsonSource createGeoJsonSource(String id) {
        return new GeoJsonSource(id);
    }
}
