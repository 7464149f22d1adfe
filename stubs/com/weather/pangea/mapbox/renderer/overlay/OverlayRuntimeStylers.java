/*
 * Stand-in for the map SDK's styler table (the SDK can't be had here): the styler for each
 * overlay class that the runtime manager can draw. Polygons and circle markers have no styler
 * here (theirs are not in the app), so the manager leaves them undrawn.
 */
package com.weather.pangea.mapbox.renderer.overlay;

import android.content.Context;

import app.overlay.mapbox.IconOverlayStyler;
import app.overlay.mapbox.LineOverlayStyler;
import app.overlay.mapbox.OverlayStyler;
import app.overlay.mapbox.TextOverlayStyler;

import com.weather.pangea.mapbox.renderer.internal.SymbolCache;
import com.weather.pangea.model.overlay.IconMarker;
import com.weather.pangea.model.overlay.Overlay;
import com.weather.pangea.model.overlay.PolylinePath;
import com.weather.pangea.model.overlay.TextMarker;

import java.util.HashMap;
import java.util.Map;

public final class OverlayRuntimeStylers {
    public static Map<Class<? extends Overlay>, OverlayStyler<?>> createStylerMap(
            SymbolCache symbolCache, Context context, LayerFactory layerFactory) {
        Map<Class<? extends Overlay>, OverlayStyler<?>> stylers = new HashMap<>();
        stylers.put(PolylinePath.class, new LineOverlayStyler(symbolCache, context, layerFactory));
        stylers.put(IconMarker.class, new IconOverlayStyler(symbolCache, context, layerFactory));
        stylers.put(TextMarker.class, new TextOverlayStyler(context, layerFactory));
        return stylers;
    }
}
