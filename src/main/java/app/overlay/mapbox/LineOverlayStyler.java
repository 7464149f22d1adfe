/*
 * Styles Path overlays as one Mapbox line layer per overlay and later restyles that layer in
 * place. style creates a LineLayer with a random UUID id, bound to the given source and filter,
 * then applies the path's stroke style scaled by the current opacity. updateStyling applies the
 * same styling again to the first layer of the list it is given, so callers must pass back the
 * list that style returned. setOpacity changes only the factor read by later style or
 * updateStyling calls.
 */
package app.overlay.mapbox;

import android.content.Context;

import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.expressions.Expression;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.weather.pangea.internal.Preconditions;
import com.weather.pangea.mapbox.renderer.internal.SymbolCache;
import com.weather.pangea.mapbox.renderer.overlay.LayerFactory;
import com.weather.pangea.model.overlay.Overlay;
import com.weather.pangea.model.overlay.Path;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

public final class LineOverlayStyler implements OverlayStyler {
    public final SymbolCache symbolCache;
    public final Context context;
    public final LayerFactory layerFactory;

    /**
     * Global opacity factor passed to LayerStyling on every styling call; setOpacity keeps it
     * within 0 to 1.
     */
    public float opacity = 1f;

    public LineOverlayStyler(SymbolCache symbolCache, Context context, LayerFactory factory) {
        this.symbolCache = Preconditions.checkNotNull(symbolCache, "symbolCache cannot be null");
        this.context = Preconditions.checkNotNull(context, "context cannot be null");
        this.layerFactory = Preconditions.checkNotNull(factory, "factory cannot be null");
    }

    @Override
    public final List style(Overlay overlay, Style style, String sourceId, Expression filter) {
        Path path = (Path)overlay;
        // A fresh random id on each call means styling the same overlay twice yields two distinct
        // layers.
        String layerId = UUID.randomUUID().toString();

        Preconditions.checkNotNull(filter, "filter cannot be null");
        Preconditions.checkNotNull(layerId, "id cannot be null");
        Preconditions.checkNotNull(sourceId, "source cannot be null");
        LineLayer layer = new LineLayer(layerId, sourceId);
        layer.setFilter(filter);
        List<LineLayer> result = Collections.singletonList(layer);
        LayerStyling.applyLineStyle(result.get(0), path.getStrokeStyle(), style, symbolCache, context, opacity);
        return result;
    }

    @Override
    public final void updateStyling(Overlay overlay, List generatedLayers, Style style) {
        Path path = (Path)overlay;
        // Expects the one-element list built by style; an empty list throws
        // IndexOutOfBoundsException.
        LineLayer layer = (LineLayer)generatedLayers.get(0);
        LayerStyling.applyLineStyle(layer, path.getStrokeStyle(), style, symbolCache, context, opacity);
    }

    @Override
    public final boolean isVisible(Overlay overlay, float minVisibility) {
        // The comparison is strict, so with minVisibility 0.5 a stroke opacity of exactly 0.5
        // counts as not visible.
        return ((Path)overlay).getStrokeStyle().getOpacity() > minVisibility;
    }

    @Override
    public final void setOpacity(float opacity) {
        // Both bounds are inclusive, so 0 and 1 pass; any value outside them fails the
        // precondition check and opacity is left unchanged.
        Preconditions.checkArgument(opacity >= 0.0 && opacity <= 1.0, "opacity %s must be between 0.0 and 1.0", opacity);
        this.opacity = opacity;
    }
}
