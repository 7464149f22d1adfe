/*
 * Stand-in for the Mapbox GL Android SDK's camera position (the renderer SDK is not served): the
 * point at the centre of the screen and the zoom.
 */
package com.mapbox.mapboxsdk.camera;

import com.mapbox.geojson.Point;

public final class CameraPosition {
    /**
     * Mapbox types the target as LatLng, not Point.
     */
    public final Point target;
    public final double zoom;

    public CameraPosition(Point target, double zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
