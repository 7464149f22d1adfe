/*
 * Stand-in for the Mapbox GL Android SDK's map (the renderer SDK is not served): the camera, and
 * the rendered-feature query, which finds nothing since nothing is drawn on a JVM.
 */
package com.mapbox.mapboxsdk.maps;

import android.graphics.RectF;

import com.mapbox.geojson.Feature;
import com.mapbox.mapboxsdk.camera.CameraPosition;

import java.util.Collections;
import java.util.List;

public final class MapboxMap {
    private final CameraPosition cameraPosition;

    public MapboxMap(CameraPosition cameraPosition) {
        this.cameraPosition = cameraPosition;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public List<Feature> queryRenderedFeatures(RectF coordinates, String... layerIds) {
        return Collections.emptyList();
    }
}
