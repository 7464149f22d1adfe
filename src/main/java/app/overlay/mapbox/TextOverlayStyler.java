/*
 * Styles TextMarker overlays with one symbol layer each and keeps that layer in step with the
 * marker. style creates a symbol layer whose id is the marker id plus "-layer", bound to the
 * source and filter. Both style and updateStyling then run updateTextLayer, so first creation and
 * later refreshes apply the same steps. updateTextLayer copies the marker's offset into its text
 * style, applies that style scaled by the current opacity, and sets the layer's text-field to the
 * marker's text.
 */
package app.overlay.mapbox;

import android.content.Context;
import android.graphics.Point;
import android.graphics.PointF;

import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.expressions.Expression;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.weather.pangea.internal.Preconditions;
import com.weather.pangea.mapbox.renderer.overlay.LayerFactory;
import com.weather.pangea.model.overlay.Overlay;
import com.weather.pangea.model.overlay.TextMarker;
import com.weather.pangea.model.overlay.TextStyle;

import java.util.ArrayList;
import java.util.List;

import com.mapbox.mapboxsdk.style.layers.LayoutPropertyValue;
import com.mapbox.mapboxsdk.style.layers.PropertyValue;

public final class TextOverlayStyler implements OverlayStyler {
    public final Context context;
    public final LayerFactory layerFactory;

    /**
     * Global opacity factor handed to LayerStyling.applyTextStyle; setOpacity keeps it within 0 to
     * 1.
     */
    public float opacity = 1f;

    public TextOverlayStyler(Context context, LayerFactory layerFactory) {
        this.context = Preconditions.checkNotNull(context, "context cannot be null");
        this.layerFactory = Preconditions.checkNotNull(layerFactory, "factory cannot be null");
    }

    @Override
    public final List style(Overlay overlay, Style style, String sourceId, Expression filter) {
        TextMarker marker = ((TextMarker)overlay);
        List textLayers = new ArrayList<>();

        // The id comes from the marker id, so styling the same marker twice gives two layers with
        // the same id.
        String id = marker.getId() + "-layer";
        textLayers.add(LayerFactory.createSymbolLayer(id, sourceId, filter));

        updateTextLayer(marker, textLayers);
        return textLayers;
    }

    @Override
    public final void updateStyling(Overlay overlay, List generatedLayers, Style style) {
        TextMarker marker = ((TextMarker)overlay);
        updateTextLayer(marker, generatedLayers);
    }

    @Override
    public final boolean isVisible(Overlay overlay, float minVisibility) {
        // Strict comparison: a text opacity equal to minVisibility counts as not visible.
        return ((TextMarker) overlay).getTextStyle().getOpacity() > minVisibility;
    }

    @Override
    public final void setOpacity(float opacity) {
        // Inclusive bounds: 0 and 1 pass, and any other value fails the check and leaves opacity
        // unchanged.
        Preconditions.checkArgument(opacity >= 0.0 && opacity <= 1.0, "opacity %s must be between 0.0 and 1.0", opacity);
        this.opacity = opacity;
    }

    public final void updateTextLayer(TextMarker marker, List generatedLayers) {
        // Only the first layer is touched, so the list must be the one built by style.
        SymbolLayer textLayer = (SymbolLayer)generatedLayers.get(0);

        PointF markerOffset = marker.getOffset();
        // The float offset is cast to int, truncating toward zero; for example, (4.9, 2.2) becomes
        // (4, 2).
        Point offset = new Point((int)markerOffset.x, (int)markerOffset.y);
        TextStyle newStyle = marker.getTextStyle().createBuilderFromStyle()
                .setOffset(offset)
                .build();

        // The rebuilt style is stored back on the marker, so this call changes the overlay itself.
        // It must come before the next line, which reads the style from the marker.
        marker.setTextStyle(newStyle);
        LayerStyling.applyTextStyle(textLayer, marker.getTextStyle(), context, opacity);

        // Show the marker's text on the layer
        PropertyValue[] textProperties = new PropertyValue[1];
        String text = marker.getText();
        // text-field is set to the literal text, not read from a feature property, so every
        // feature that passes this layer's filter shows this marker's text.
        textProperties[0] = new LayoutPropertyValue<>("text-field", text);
        textLayer.setProperties(textProperties);
    }
}
