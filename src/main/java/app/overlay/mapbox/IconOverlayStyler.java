/*
 * Styles an icon marker as a single Mapbox symbol layer that carries both its icon and its text.
 * style creates the layer, named from the marker id plus "-layer", and passes it to updateStyling,
 * which the interface overload also reaches after a cast. Both paths apply the text style, then
 * the collision settings, then the icon properties. The mutable opacity field scales each opacity
 * written and takes effect on the next style or update call.
 */
package app.overlay.mapbox;

import android.content.Context;

import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.expressions.Expression;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.LayoutPropertyValue;
import com.mapbox.mapboxsdk.style.layers.PaintPropertyValue;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.weather.pangea.internal.Preconditions;
import com.weather.pangea.mapbox.renderer.internal.SymbolCache;
import com.weather.pangea.mapbox.renderer.overlay.LayerFactory;
import com.weather.pangea.model.overlay.Icon;
import com.weather.pangea.model.overlay.IconMarker;
import com.weather.pangea.model.overlay.Overlay;
import com.weather.pangea.util.measurements.Pixel;

import java.util.ArrayList;
import java.util.List;

public final class IconOverlayStyler implements OverlayStyler
{
    public final LayerFactory layerFactory;
    public final Context context;
    public final SymbolCache symbolCache;

    /**
     * Multiplier for icon and text opacity, 1 by default; a marker opacity of 0.8 with 0.5 here
     * writes 0.4 for icon-opacity.
     */
    public float opacity = 1f;

    /**
     * Construct a new styler.
     *
     * @param context context used to convert pixel sizes
     */
    public IconOverlayStyler(SymbolCache symbolCache, Context context, LayerFactory factory)
    {
        this.symbolCache = Preconditions.checkNotNull(symbolCache, "symbolCache cannot be null");
        this.context = Preconditions.checkNotNull(context, "context cannot be null");
        this.layerFactory = Preconditions.checkNotNull(factory, "factory cannot be null");
    }

    /**
     * Expects the symbol layer at index 0, as style builds it, and ignores any later entries. The
     * icon offset is converted from pixels to dp, while scale factor and rotation pass through
     * unchanged.
     */
    public final void updateStyling(IconMarker marker, List<Layer> layers, Style style)
    {
        SymbolLayer layer = (SymbolLayer) layers.get(0);
        LayerStyling.applyTextStyle(layer, marker.getTextStyle(),
                context, opacity);
        LayerStyling.applyIconCollision(layer, marker, context);

        Icon icon = marker.getIcon();
        layer.setProperties(
                new LayoutPropertyValue<>("icon-image",
                        symbolCache.getImage(icon, style)),
                new LayoutPropertyValue<>("icon-size", marker.getScaleFactor()),
                new LayoutPropertyValue<>("icon-offset",
                        new Float[] {Pixel.toDp(marker.getOffset().x, context),
                                Pixel.toDp(marker.getOffset().y, context)}),
                new LayoutPropertyValue<>("icon-anchor",
                        LayerStyling.iconAnchorName(marker.getIcon())),
                new LayoutPropertyValue<>("icon-rotate", marker.getRotation()),
                new PaintPropertyValue<>("icon-opacity", marker.getOpacity() * opacity));

        layer.setProperties(
                new LayoutPropertyValue<>("text-field", marker.getText()));
    }

    /**
     * Only the marker's own opacity is compared, strictly above the threshold; this styler's
     * multiplier plays no part.
     */
    @Override
    public final boolean isVisible(Overlay overlay, float documentOpacity)
    {
        return ((IconMarker) overlay).getOpacity() > documentOpacity;
    }

    @Override
    public final void setOpacity(float opacity)
    {
        // Both bounds are inclusive, so 0 and 1 are accepted.
        Preconditions.checkArgument(opacity >= 0.0 && opacity <= 1.0,
                "opacity %s must be between 0.0 and 1.0", opacity);
        this.opacity = opacity;
    }

    @Override
    public final List<Layer> style(Overlay overlay, Style style, String sourceId,
                                   Expression zoomRange)
    {
        IconMarker marker = (IconMarker) overlay;
        ArrayList<Layer> layers = new ArrayList<>();
        String layerId = marker.getId() + "-layer";
        layers.add(layerFactory.createSymbolLayer(layerId, sourceId, zoomRange));
        updateStyling(marker, layers, style);

        return layers;
    }

    /**
     * The cast makes any overlay other than an IconMarker fail with ClassCastException.
     */
    @Override
    public final void updateStyling(Overlay overlay, List list, Style style)
    {
        updateStyling((IconMarker) overlay, list, style);
    }
}
