/*
 * Stand-in for the map renderer's long-press event (the renderer SDK can't be had here): the
 * point of the map that was held.
 */
package com.weather.pangea.event;

import com.weather.pangea.geom.LatLng;

public final class MapLongTouchEvent {
    private final LatLng centerLatLng;

    public MapLongTouchEvent(LatLng centerLatLng) {
        this.centerLatLng = centerLatLng;
    }

    public LatLng getCenterLatLng() {
        return centerLatLng;
    }
}
