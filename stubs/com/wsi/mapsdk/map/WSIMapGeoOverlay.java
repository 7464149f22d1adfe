// Stand-in for the map SDK (a renderer) that can't be had here: only what the app calls.
package com.wsi.mapsdk.map;

/** A geo overlay of the map's fixed catalogue (see WSIMap); it only records on/off. */
public class WSIMapGeoOverlay {
    private final String name;
    private boolean on;

    WSIMapGeoOverlay(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void turnOnOverlay(WSIMapView mapView) {
        on = true;
    }

    public void turnOffOverlay(WSIMapView mapView) {
        on = false;
    }

}
