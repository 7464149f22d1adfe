/*
 * Turns an overlay into a GeoJSON Feature whose properties carry its drawing style. convert starts
 * from the feature returned by f_2.b for the overlay and then branches. Paths get stroke
 * properties, plus fill properties when filled. Circle and icon markers get their shape
 * properties, and every marker gets text properties. Each opacity is multiplied by a global
 * factor, lengths are converted to dp through the context, and colours are written as rgba
 * strings. Icons and patterns are registered in the symbol cache against the style, so the
 * features carry image ids.
 */
package app.overlay.mapbox;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;

import androidx.annotation.ColorInt;

import com.google.gson.JsonArray;
import com.mapbox.geojson.Feature;
import com.mapbox.mapboxsdk.maps.Style;
import com.weather.pangea.internal.Preconditions;
import com.weather.pangea.mapbox.renderer.internal.SymbolCache;
import com.weather.pangea.model.overlay.CircleMarker;
import com.weather.pangea.model.overlay.FillStyle;
import com.weather.pangea.model.overlay.Icon;
import com.weather.pangea.model.overlay.IconMarker;
import com.weather.pangea.model.overlay.Marker;
import com.weather.pangea.model.overlay.Overlay;
import com.weather.pangea.model.overlay.Path;
import com.weather.pangea.model.overlay.StrokeStyle;
import com.weather.pangea.model.overlay.TextMarker;
import com.weather.pangea.model.overlay.TextStyle;
import com.weather.pangea.util.measurements.Pixel;

/**
 * Converts {@link Overlay}s into {@link Feature}s that carry their styling as properties.
 */
public final class OverlayFeatureConverter {
    /**
     * Turns icons and patterns into image ids within style; those ids are what the features store.
     */
    public final SymbolCache symbolCache;
    public final Style style;
    public final Context context;

    public OverlayFeatureConverter(SymbolCache symbolCache, Style style, Context context) {
        this.symbolCache = Preconditions.checkNotNull(symbolCache, "symbolCache cannot be null");
        this.style = Preconditions.checkNotNull(style, "style cannot be null");
        this.context = Preconditions.checkNotNull(context, "context cannot be null");
    }

    /**
     * Every opacity written is multiplied by globalOpacityFactor, which FeatureOverlayRenderer
     * fills from its scale field; for example, a stroke opacity of 0.8 with a factor of 0.5 gives
     * strokeOpacity 0.4.
     */
    public final Feature convert(Overlay overlay, float globalOpacityFactor) {
        Feature feature = com.google.gson.internal.f_2.b(overlay);

        if (overlay instanceof Path) {
            Path path = (Path)overlay;
            addStrokeProperties(path.getStrokeStyle(), feature, globalOpacityFactor);
            // A filled path is tagged polygon and also carries fill properties; an unfilled one is
            // tagged line and has only stroke properties.
            if (path.isFilled()) {
                addFillProperties(path.getFillStyle(), feature, globalOpacityFactor);
                feature.addStringProperty("overlayType", "polygon");
            } else {
                feature.addStringProperty("overlayType", "line");
            }
        } else if (overlay instanceof Marker) {
            Marker marker = (Marker)overlay;

            // A marker that is neither a circle nor an icon gets no overlayType and only the text
            // properties below.
            if (marker instanceof CircleMarker) {
                CircleMarker circleMarker = (CircleMarker) marker;
                addFillProperties(circleMarker.getFillStyle(), feature, globalOpacityFactor);
                addStrokeProperties(circleMarker.getStrokeStyle(), feature, globalOpacityFactor);
                addDpProperty("radius", circleMarker.getRadius(), feature);
                feature.addStringProperty("overlayType", "circle");
            } else if (marker instanceof IconMarker) {
                IconMarker iconMarker = (IconMarker) marker;
                PointF markerOffset = iconMarker.getOffset();

                // Resize the offset according to screen density
                JsonArray offsetJson = new JsonArray();
                // The icon offset becomes an [x, y] array in dp under "offset"; for paths and
                // circles, addStrokeProperties writes the same key as a single number.
                offsetJson.add(Pixel.toDp(markerOffset.x, context));
                offsetJson.add(Pixel.toDp(markerOffset.y, context));
                feature.addProperty("offset", offsetJson);

                Icon icon = iconMarker.getIcon();
                String iconId = symbolCache.getImage(icon, style);

                feature.addStringProperty("icon", iconId);
                feature.addNumberProperty("scale", iconMarker.getScaleFactor());
                feature.addNumberProperty("rotation", iconMarker.getRotation());
                feature.addNumberProperty("opacity", iconMarker.getOpacity() * globalOpacityFactor);
                feature.addStringProperty("anchor", LayerStyling.iconAnchorName(iconMarker.getIcon()));
                feature.addStringProperty("overlayType", "icon");
            }

            Point offset;
            // A TextMarker's own float offset is cast to int, which truncates toward zero, so
            // (3.7, -2.9) becomes (3, -2); other markers use their text style's offset instead.
            if (marker instanceof TextMarker) {
                PointF textOffset = marker.getOffset();
                offset = new Point((int) textOffset.x, (int) textOffset.y);
            } else {
                offset = marker.getTextStyle().getOffset();
            }

            TextStyle textStyle = marker.getTextStyle();
            addColorProperty("textColor", textStyle.getColor(), feature);
            feature.addNumberProperty("textOpacity", textStyle.getOpacity() * globalOpacityFactor);
            addDpProperty("textSize", textStyle.getSize(), feature);
            addColorProperty("textHaloColor", textStyle.getHaloColor(), feature);
            addDpProperty("textHaloBlur", textStyle.getHaloBlur(), feature);
            addDpProperty("textHaloWidth", textStyle.getHaloWidth(), feature);

            // Text offset and max width are converted from pixels to ems of the text size, since
            // the Mapbox style spec measures both in ems.
            float size = textStyle.getSize();
            JsonArray emOffset = new JsonArray();
            emOffset.add(Pixel.toEms(size, offset.x));
            emOffset.add(Pixel.toEms(size, offset.y));

            feature.addProperty("textOffset", emOffset);
            feature.addNumberProperty("textRotation", textStyle.getRotation());
            feature.addNumberProperty("textMaxWidth", Pixel.toEms(textStyle.getSize(), textStyle.getMaxWidth()));
            feature.addStringProperty("textAnchor", LayerStyling.TEXT_ANCHOR_NAMES.get(textStyle.getAnchor()));
            feature.addStringProperty("textJustify", LayerStyling.JUSTIFICATION_NAMES.get(textStyle.getJustification()));
            // The text property is written only for non-empty text; a null text would throw on
            // isEmpty.
            if (!marker.getText().isEmpty()) {
                feature.addStringProperty("text", marker.getText());
            }
        }

        return feature;
    }

    /**
     * Writes colour, opacity, width, offset and join in every case; strokePattern is added only
     * when a pattern is set, so features without one lack that key.
     */
    public final void addStrokeProperties(StrokeStyle stroke, Feature feature, float globalOpacityFactor) {
        addColorProperty("strokeColor", stroke.getColor(), feature);
        feature.addNumberProperty("strokeOpacity", stroke.getOpacity() * globalOpacityFactor);
        addDpProperty("strokeWidth", stroke.getWidth(), feature);
        addDpProperty("offset", stroke.getOffset(), feature);
        StrokeStyle.JoinType join = stroke.getJoin();
        feature.addStringProperty("strokeJoin", LayerStyling.JOIN_TYPE_NAMES.get(join));

        Icon pattern = stroke.getPattern();
        if (pattern != null) {
            String patternId = symbolCache.getImage(pattern, style);
            feature.addStringProperty("strokePattern", patternId);
        }
    }

    /**
     * Like the stroke case, fillPattern is present only when the fill has a pattern.
     */
    public final void addFillProperties(FillStyle fill, Feature feature, float globalOpacityFactor) {
        addColorProperty("fillColor", fill.getColor(), feature);
        feature.addNumberProperty("fillOpacity", fill.getOpacity() * globalOpacityFactor);

        Icon pattern = fill.getPattern();
        if (pattern != null) {
            String patternId = symbolCache.getImage(pattern, style);
            feature.addStringProperty("fillPattern", patternId);
        }
    }

    /**
     * The value is converted through Pixel.toDp with this converter's context before it is
     * written.
     */
    public final void addDpProperty(String propName, float spValue, Feature feature) {
        feature.addNumberProperty(propName, Pixel.toDp(spValue, context));
    }

    /**
     * Static because it reads nothing from the converter's state.
     */
    public static void addColorProperty(String propName, @ColorInt int color, Feature feature) {
        // The colour components are written as 0–255 and alpha as 0–1, as the style spec's rgba()
        // takes them. For example, 0x80FF0000 becomes "rgba(255, 0, 0, 0.5019608)".
        String feedableColor = "rgba(" + Color.red(color) + ", " + Color.green(color) + ", " + Color.blue(color) + ", " + Color.alpha(color) / 255f + ")";
        feature.addStringProperty(propName, feedableColor);
    }
}
