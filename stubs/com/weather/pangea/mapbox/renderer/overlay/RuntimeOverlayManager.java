/*
 * Stand-in for the map SDK's runtime overlay manager interface (the SDK can't be had here). The
 * one-letter members keep the names the implementation uses: a = the style was loaded (or lost,
 * with null), b = refresh the source if the visible features changed, c and d = hit-test
 * iterators front to back and back to front.
 */
package com.weather.pangea.mapbox.renderer.overlay;

import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.weather.pangea.mapbox.LayerGroup;
import com.weather.pangea.model.overlay.Overlay;

import java.util.Collection;
import java.util.Iterator;

public interface RuntimeOverlayManager {
    void addAllOverlays(Collection<? extends Overlay> overlays);

    void removeAllOverlays(Collection<? extends Overlay> overlays);

    void setOverlays(Collection<? extends Overlay> overlays);

    void clear();

    void destroy();

    void processUpdates();

    void setOpacity(float opacity);

    LayerGroup getLayerGroup();

    void a(MapboxMap map, Style style);

    void b();

    Iterator c(float dpRatio);

    Iterator d(float dpRatio);
}
