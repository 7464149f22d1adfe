/*
 * Stand-in for the map SDK's tile grid (the SDK can't be had here): only the box it covers.
 */
package com.weather.pangea.geom;

public class TileGrid {
    private final LatLngBounds bounds;

    public TileGrid(LatLngBounds bounds) {
        this.bounds = bounds;
    }

    public LatLngBounds getBounds() {
        return bounds;
    }
}
