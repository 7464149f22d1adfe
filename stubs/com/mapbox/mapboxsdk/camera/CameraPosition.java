/*
 * Stand-in for the Mapbox GL Android SDK's camera position (the renderer SDK is not served):
 * only the zoom the overlay code reads.
 */
package com.mapbox.mapboxsdk.camera;

public final class CameraPosition {
    public final double zoom;

    public CameraPosition(double zoom) {
        this.zoom = zoom;
    }
}
