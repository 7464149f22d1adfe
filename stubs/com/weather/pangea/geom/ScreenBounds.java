/*
 * Stand-in for the map SDK's view of the screen (the SDK can't be had here): the geographic box
 * on screen and the camera zoom.
 */
package com.weather.pangea.geom;

public final class ScreenBounds {
    private final LatLngBounds bounds;
    private final double zoom;

    public ScreenBounds(LatLngBounds bounds, double zoom) {
        this.bounds = bounds;
        this.zoom = zoom;
    }

    public LatLngBounds getBounds() {
        return bounds;
    }

    public double getZoom() {
        return zoom;
    }
}
