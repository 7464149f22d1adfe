// Stand-in for the map SDK (a renderer) that can't be had here: only what the app calls.
package com.wsi.mapsdk.utils;

/** A camera position: a target and a zoom. */
public final class WCameraPosition {
    private final WLatLng target;
    private final double zoom;

    private WCameraPosition(WLatLng target, double zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    public static WCameraPosition newLatLngZoom(WLatLng target, double zoom) {
        return new WCameraPosition(target, zoom);
    }

    public static WCameraPosition newLatLngZoom(WLatLng target, float zoom) {
        return new WCameraPosition(target, zoom);
    }

    public static WLatLng getTarget(WCameraPosition position) {
        return position == null ? null : position.target;
    }

    /** Read-back of the zoom the app asked for. */
    public double getZoom() {
        return zoom;
    }
}
