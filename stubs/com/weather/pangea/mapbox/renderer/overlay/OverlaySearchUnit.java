/*
 * Stand-in for the map SDK's hit-test unit (the SDK can't be had here): overlays to look for, and
 * the style layers they are drawn in. a(map, rect) gives the ids of the overlays the map has drawn
 * in those layers within the rectangle (the overlayId property of each rendered feature).
 */
package com.weather.pangea.mapbox.renderer.overlay;

import android.graphics.RectF;

import com.mapbox.geojson.Feature;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.weather.pangea.model.overlay.Overlay;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class OverlaySearchUnit {
    public final List<Overlay> b;
    public final String[] layerIds;

    public OverlaySearchUnit(List<Overlay> overlays, String[] layerIds) {
        this.b = overlays;
        this.layerIds = layerIds;
    }

    public Set<String> a(MapboxMap map, RectF rect) {
        Set<String> ids = new HashSet<>();
        for (Feature feature : map.queryRenderedFeatures(rect, layerIds)) {
            if (feature.hasProperty("overlayId")) {
                ids.add(feature.getStringProperty("overlayId"));
            }
        }
        return ids;
    }
}
