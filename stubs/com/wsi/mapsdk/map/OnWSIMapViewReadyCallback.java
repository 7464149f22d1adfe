// Stand-in for the map SDK (a renderer) that can't be had here: only what the app calls.
package com.wsi.mapsdk.map;

/** Told once the map view is ready (posted on the main looper). */
public interface OnWSIMapViewReadyCallback {
    void onMapReady(WSIMapView mapView);
}
