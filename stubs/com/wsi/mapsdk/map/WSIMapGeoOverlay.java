// Stand-in for the map SDK (a renderer) that can't be had here: only what the app calls.
package com.wsi.mapsdk.map;

import com.wsi.mapsdk.utils.WLatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * A geo overlay of the map's fixed catalogue (see WSIMap); it records on/off. Its features come
 * from the SDK's data servers, which can't be had: a run or a test hands them in with addFeature.
 */
public class WSIMapGeoOverlay {
    private final String name;
    private final List<WSIMapCalloutInfoList.Info> features = new ArrayList<>();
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

    /** A feature of this overlay at a point, with the title its callout shows. */
    public void addFeature(String title, double latitude, double longitude) {
        features.add(new WSIMapCalloutInfoList.Info(title, new WLatLng(latitude, longitude)));
    }

    /** Adds to {@code hits} the features within {@code radius} degrees of {@code point}, if this overlay is on. */
    void featuresNear(WLatLng point, double radius, List<WSIMapCalloutInfoList.Info> hits) {
        for (WSIMapCalloutInfoList.Info feature : features) {
            if (on && WLatLng.distanceSQ(point, feature.position) <= radius * radius) {
                hits.add(feature);
            }
        }
    }
}
