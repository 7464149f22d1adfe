// Stand-in for the map SDK (a renderer) that can't be had here: only what the app calls.
package com.wsi.mapsdk.map;

import android.view.View;

/** The map view's delegate for callouts, told of taps on overlay features (see WSIMap). */
public interface WSIMapViewDelegate {
    View onOpenGeoCalloutView(WSIMapView mapView, WSIMapCalloutInfoList calloutInfoList, Object reason);

    void onDismissGeoCalloutView(View calloutView, Object reason);
}
