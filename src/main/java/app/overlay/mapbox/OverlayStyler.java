package app.overlay.mapbox;

import androidx.annotation.FloatRange;

import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.expressions.Expression;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.weather.pangea.model.overlay.Overlay;

import java.util.List;

/**
 * Styles an {@link Overlay}.
 */
public interface OverlayStyler<OverlayT extends Overlay>
{
    /**
     * Tells whether this {@link Overlay} should be styled given the current document opacity.
     */
    boolean isVisible(OverlayT overlay, float documentOpacity);

    /**
     * Styles the given {@link Overlay} as {@link Layer}s.
     *
     * @return the {@link Layer}s that should be added to the {@link Style}
     */
    List<Layer> style(OverlayT overlay, Style style, String sourceId, Expression zoomRange);

    /**
     * Updates the styling of the {@link Layer}s on the {@link Style}
     * that were previously styled from the given source {@link Overlay}.
     */
    void updateStyling(OverlayT overlay, List<Layer> layers, Style style);

    /**
     * Sets the opacity this styler applies to its layers.
     */
    void setOpacity(@FloatRange(from = 0.0, to = 1.0) float opacity);
}
