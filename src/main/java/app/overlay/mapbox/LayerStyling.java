/*
 * Static helpers that translate overlay style models into Mapbox layer properties, with
 * enum-to-string tables for the style values those properties take. Stylers call the apply methods
 * on layers they own. applyLineStyle chains into applyLineDash and applyTextStyle into
 * applyTextFont, so each composite call sets every property of its part. Pixel measures become dp
 * through the context, while text offset, max width and line height become ems relative to the
 * text size. Fill, line and text opacities are the style's own value times the caller's
 * multiplier.
 */
package app.overlay.mapbox;

import android.content.Context;

import androidx.annotation.FloatRange;

import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.layers.CircleLayer;
import com.mapbox.mapboxsdk.style.layers.FillLayer;
import com.mapbox.mapboxsdk.style.layers.LayoutPropertyValue;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.PaintPropertyValue;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.utils.ColorUtils;
import com.weather.pangea.mapbox.renderer.internal.SymbolCache;
import com.weather.pangea.model.overlay.Anchor;
import com.weather.pangea.model.overlay.CircleMarker;
import com.weather.pangea.model.overlay.FillStyle;
import com.weather.pangea.model.overlay.Icon;
import com.weather.pangea.model.overlay.IconMarker;
import com.weather.pangea.model.overlay.StrokeStyle;
import com.weather.pangea.model.overlay.TextStyle;
import com.weather.pangea.util.measurements.Pixel;

import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public final class LayerStyling
{
    /**
     * Type template for List.toArray, which allocates a correctly sized array when the list has
     * fonts.
     */
    public static final String[] NO_FONTS = new String[0];

    /**
     * Each table is an unmodifiable EnumMap; looking up null or an enum constant with no entry
     * returns null, and that null is then written as the property value.
     */
    public static final Map<StrokeStyle.JoinType, String> JOIN_TYPE_NAMES;
    public static final Map<StrokeStyle.CapType, String> CAP_TYPE_NAMES;
    public static final Map<Anchor, String> TEXT_ANCHOR_NAMES;
    public static final Map<TextStyle.Justification, String> JUSTIFICATION_NAMES;
    public static final Map<Anchor, String> ICON_ANCHOR_NAMES;

    static
    {
        EnumMap<StrokeStyle.JoinType, String> joinTypeNames = new EnumMap<>(StrokeStyle.JoinType.class);
        joinTypeNames.put(StrokeStyle.JoinType.BEVEL, "bevel");
        joinTypeNames.put(StrokeStyle.JoinType.ROUND, "round");
        joinTypeNames.put(StrokeStyle.JoinType.MITER, "miter");
        JOIN_TYPE_NAMES = Collections.unmodifiableMap(joinTypeNames);
    }

    static
    {
        EnumMap<StrokeStyle.CapType, String> capTypeNames = new EnumMap<>(StrokeStyle.CapType.class);
        capTypeNames.put(StrokeStyle.CapType.BUTT, "butt");
        capTypeNames.put(StrokeStyle.CapType.ROUND, "round");
        capTypeNames.put(StrokeStyle.CapType.SQUARE, "square");
        CAP_TYPE_NAMES = Collections.unmodifiableMap(capTypeNames);
    }

    /**
     * The text and icon anchor tables hold the same nine entries but are separate maps, so one can
     * change without the other.
     */
    static
    {
        EnumMap<Anchor, String> textAnchorNames = new EnumMap<>(Anchor.class);
        textAnchorNames.put(Anchor.CENTER, "center");
        textAnchorNames.put(Anchor.LEFT, "left");
        textAnchorNames.put(Anchor.RIGHT, "right");
        textAnchorNames.put(Anchor.TOP, "top");
        textAnchorNames.put(Anchor.BOTTOM, "bottom");
        textAnchorNames.put(Anchor.TOP_LEFT, "top-left");
        textAnchorNames.put(Anchor.TOP_RIGHT, "top-right");
        textAnchorNames.put(Anchor.BOTTOM_LEFT, "bottom-left");
        textAnchorNames.put(Anchor.BOTTOM_RIGHT, "bottom-right");
        TEXT_ANCHOR_NAMES = Collections.unmodifiableMap(textAnchorNames);
    }

    static
    {
        EnumMap<TextStyle.Justification, String> justificationNames =
                new EnumMap<>(TextStyle.Justification.class);
        justificationNames.put(TextStyle.Justification.LEFT, "left");
        justificationNames.put(TextStyle.Justification.RIGHT, "right");
        justificationNames.put(TextStyle.Justification.CENTER, "center");
        JUSTIFICATION_NAMES = Collections.unmodifiableMap(justificationNames);
    }

    static
    {
        EnumMap<Anchor, String> iconAnchorNames = new EnumMap<>(Anchor.class);
        iconAnchorNames.put(Anchor.CENTER, "center");
        iconAnchorNames.put(Anchor.LEFT, "left");
        iconAnchorNames.put(Anchor.RIGHT, "right");
        iconAnchorNames.put(Anchor.TOP, "top");
        iconAnchorNames.put(Anchor.BOTTOM, "bottom");
        iconAnchorNames.put(Anchor.TOP_LEFT, "top-left");
        iconAnchorNames.put(Anchor.TOP_RIGHT, "top-right");
        iconAnchorNames.put(Anchor.BOTTOM_LEFT, "bottom-left");
        iconAnchorNames.put(Anchor.BOTTOM_RIGHT, "bottom-right");
        ICON_ANCHOR_NAMES = Collections.unmodifiableMap(iconAnchorNames);
    }

    /**
     * Maps the icon's anchor to its Mapbox name, for example TOP_LEFT to "top-left"; an unmapped
     * anchor gives null.
     */
    public static String iconAnchorName(Icon icon)
    {
        return ICON_ANCHOR_NAMES.get(icon.getAnchor());
    }

    /**
     * Both offset axes are converted from pixels to dp and applied as a paint translation of the
     * circle.
     */
    public static void applyCircleTranslate(CircleLayer circleLayer, CircleMarker marker, Context context)
    {
        circleLayer.setProperties(new PaintPropertyValue<>("circle-translate",
                new Float[] {Pixel.toDp(marker.getOffset().x, context),
                        Pixel.toDp(marker.getOffset().y, context)}));
    }

    /**
     * Sets cap, join limits, dash array and pattern on a line layer; applyLineStyle sets the
     * width, color and opacity.
     */
    public static void applyLineDash(LineLayer lineLayer, StrokeStyle strokeStyle, Style style,
                                     SymbolCache symbolCache)
    {
        List<Integer> dashPattern = strokeStyle.getDashPattern();
        Float[] dashArray = new Float[dashPattern.size()];
        final float width = strokeStyle.getWidth();

        int index = 0;

        // Each dash length is divided by the stroke width, so pattern 10, 5 with width 5 becomes
        // 2.0, 1.0. The division is in float, so width 0 yields Infinity or NaN rather than an
        // exception, and an empty pattern yields an empty array.
        for (int value : dashPattern)
        {
            dashArray[index++] = value / width; // dash pattern relative to the line widths
        }

        Icon icon = strokeStyle.getPattern();
        // With no pattern icon, line-pattern is set to null.
        String symbolImage = icon == null ? null : symbolCache.getImage(icon, style);
        // The single join limit feeds both the round and the miter limit.
        lineLayer.setProperties(
                new LayoutPropertyValue<>("line-cap", CAP_TYPE_NAMES.get(strokeStyle.getCap())),
                new LayoutPropertyValue<>("line-round-limit", strokeStyle.getJoinLimit()),
                new LayoutPropertyValue<>("line-miter-limit", strokeStyle.getJoinLimit()),
                new PaintPropertyValue<>("line-dasharray", dashArray),
                new PaintPropertyValue<>("line-pattern", symbolImage));
    }

    /**
     * Each flag drives the icon and the text together, so the two always share overlap and
     * placement behaviour; touch padding is converted from pixels to dp.
     */
    public static void applyIconCollision(SymbolLayer symbolLayer, IconMarker marker,
                                          Context context)
    {
        // Collision and placement settings for the icon and its text
        symbolLayer.setProperties(
                new LayoutPropertyValue<>("icon-allow-overlap", marker.isOverlapAllowed()),
                new LayoutPropertyValue<>("text-allow-overlap", marker.isOverlapAllowed()),
                new LayoutPropertyValue<>("icon-ignore-placement", marker.isCollisionAllowed()),
                new LayoutPropertyValue<>("text-ignore-placement", marker.isCollisionAllowed()),
                new LayoutPropertyValue<>("icon-padding", Pixel.toDp(marker.getTouchPadding(), context)));
    }

    public static void applyTextFont(SymbolLayer symbolLayer, TextStyle textStyle)
    {
        List<String> fonts = textStyle.getFonts();

        // An empty font list writes null for text-font instead of an empty array, and line height
        // is turned into ems relative to the text size.
        symbolLayer.setProperties(
                new LayoutPropertyValue<>("text-font",
                        fonts.isEmpty() ? null :
                                fonts.toArray(NO_FONTS)),
                new LayoutPropertyValue<>("text-line-height",
                        Pixel.toEms(textStyle.getSize(), textStyle.getLineHeight())));
    }

    public static void applyFillStyle(FillLayer fillLayer, FillStyle fillStyle, Style style,
                                      SymbolCache symbolCache, @FloatRange(from = 0.0, to = 1.0) float opacity)
    {
        Icon icon = fillStyle.getPattern();
        String symbolImage = icon == null ? null : symbolCache.getImage(icon, style);
        // For example, fill opacity 0.5 with a multiplier of 0.8 writes 0.4, while 1.0 times 1.0
        // gets capped by the next line.
        float styleOpacity = fillStyle.getOpacity() * opacity;

        if (styleOpacity > .999999f) styleOpacity = .999999f; // keep the fill opacity just below 1

        fillLayer.setProperties(
                new PaintPropertyValue<>("fill-color",
                        ColorUtils.colorToRgbaString(fillStyle.getColor())),
                new PaintPropertyValue<>("fill-opacity", styleOpacity),
                new PaintPropertyValue<>("fill-pattern", symbolImage));
    }

    /**
     * Dash, cap and pattern settings go first through applyLineDash; join, width and offset in dp,
     * color and opacity follow. Line opacity is not capped the way fill opacity is, so 1.0 times
     * 1.0 writes 1.0.
     */
    public static void applyLineStyle(LineLayer lineLayer, StrokeStyle strokeStyle, Style style,
                                      SymbolCache symbolCache, Context context,
                                      @FloatRange(from = 0.0, to = 1.0) float opacity)
    {
        applyLineDash(lineLayer, strokeStyle, style, symbolCache);
        lineLayer.setProperties(
                new LayoutPropertyValue<>("line-join",
                        JOIN_TYPE_NAMES.get(strokeStyle.getJoin())),
                new PaintPropertyValue<>("line-width",
                        Pixel.toDp(strokeStyle.getWidth(), context)),
                new PaintPropertyValue<>("line-color",
                        ColorUtils.colorToRgbaString(strokeStyle.getColor())),
                new PaintPropertyValue<>("line-opacity",
                        strokeStyle.getOpacity() * opacity),
                new PaintPropertyValue<>("line-offset",
                        Pixel.toDp(strokeStyle.getOffset(), context)));
    }

    /**
     * Text size, halo width and halo blur convert from pixels to dp, while max width and both
     * offset axes convert to ems relative to the text size.
     */
    public static void applyTextStyle(SymbolLayer symbolLayer, TextStyle textStyle, Context context,
                                      @FloatRange(from = 0.0, to = 1.0) float opacity)
    {
        // Font list and line height are set first, through applyTextFont.
        applyTextFont(symbolLayer, textStyle);
        // text paint and layout
        symbolLayer.setProperties(
                new PaintPropertyValue<>("text-halo-color",
                        ColorUtils.colorToRgbaString(textStyle.getHaloColor())),
                new PaintPropertyValue<>("text-halo-width",
                        Pixel.toDp(textStyle.getHaloWidth(), context)),
                new PaintPropertyValue<>("text-halo-blur",
                        Pixel.toDp(textStyle.getHaloBlur(), context)),
                new PaintPropertyValue<>("text-color",
                        ColorUtils.colorToRgbaString(textStyle.getColor())),
                new LayoutPropertyValue<>("text-size",
                        Pixel.toDp(textStyle.getSize(), context)),
                new PaintPropertyValue<>("text-opacity", textStyle.getOpacity() * opacity),
                new LayoutPropertyValue<>("text-rotate", textStyle.getRotation()),
                new LayoutPropertyValue<>("text-max-width",
                        Pixel.toEms(textStyle.getSize(), textStyle.getMaxWidth())),
                new LayoutPropertyValue<>("text-justify",
                        JUSTIFICATION_NAMES.get(textStyle.getJustification())),
                new LayoutPropertyValue<>("text-anchor",
                        TEXT_ANCHOR_NAMES.get(textStyle.getAnchor())),
                new LayoutPropertyValue<>("text-offset",
                        new Float[] {Pixel.toEms(textStyle.getSize(), textStyle.getOffset().x),
                                Pixel.toEms(textStyle.getSize(), textStyle.getOffset().y)}));
    }
}
