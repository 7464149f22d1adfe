/*
 * Stand-in for the map SDK's map tap event: the point tapped (the SDK can't be had here).
 */
package com.weather.pangea.event;

import com.weather.pangea.geom.LatLng;

public final class MapTouchEvent {
    private final LatLng latLng;

    public MapTouchEvent(LatLng latLng) {
        this.latLng = latLng;
    }

    public LatLng getLatLng() {
        return latLng;
    }
}
