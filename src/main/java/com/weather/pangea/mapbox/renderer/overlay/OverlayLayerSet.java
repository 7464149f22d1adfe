package com.weather.pangea.mapbox.renderer.overlay;

import static com.mapbox.mapboxsdk.style.expressions.Expression.all;
import static com.mapbox.mapboxsdk.style.expressions.Expression.eq;
import static com.mapbox.mapboxsdk.style.expressions.Expression.get;
import static com.mapbox.mapboxsdk.style.expressions.Expression.has;
import static com.mapbox.mapboxsdk.style.expressions.Expression.not;

import com.mapbox.mapboxsdk.style.expressions.Expression;
import com.mapbox.mapboxsdk.style.layers.CircleLayer;
import com.mapbox.mapboxsdk.style.layers.FillLayer;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.weather.pangea.internal.Preconditions;
import com.weather.pangea.mapbox.LayerGroup;
import com.weather.pangea.mapbox.LayerGroupItem;

import java.util.UUID;

/**
 * Collection of child {@link Layer}s for an overlay, kept in a {@link LayerGroup} in the order
 * given by the {@link OverlayStyleOrder}.
 */
public final class OverlayLayerSet {

  public final String sourceId;
  public final OverlayStyleOrder styleOrder;
  public final LayerGroup layerGroup;
  public final LayerFactory layerFactory;

  public LineLayer polylineSolidLayer;
  public LineLayer polylineColorLayer;
  public LineLayer polygonPatternOutlineLayer;
  public LineLayer polygonColorOutlineLayer;
  public CircleLayer circleLayer;
  public SymbolLayer textLayer;
  public SymbolLayer iconLayer;
  public FillLayer patternFillLayer;
  public FillLayer colorFillLayer;

  /**
   * Creates a layer set for use with an OverlayLayer.
   *
   * @param sourceId The ID of the source all child layers will use.
   * @param overlayStyleOrder The {@link OverlayStyleOrder} of the layers
   */
  public OverlayLayerSet(String sourceId, OverlayStyleOrder overlayStyleOrder) {
    String checkedSourceId = Preconditions.checkNotNull(sourceId, "sourceId cannot be null");
    OverlayStyleOrder checkedStyleOrder = Preconditions.checkNotNull(overlayStyleOrder, "overlayStyleOrder cannot be null");
    LayerFactory factory = new LayerFactory();
    this.layerGroup = new LayerGroup();
    this.layerFactory = factory;
    this.sourceId = checkedSourceId;
    this.styleOrder = checkedStyleOrder;
    createLayers();
    refreshLayerGroup();
    // Layers are created once. A change in order only re-adds the same layer objects in the new
    // sequence.
    this.styleOrder.setChangeListener(this::refreshLayerGroup);
  }

  /**
   * Reorders and removes/adds child {@link LayerGroupItem}s to the {@link LayerGroup} based on
   * the current order.
   */
  public final void refreshLayerGroup() {
    // The group is cleared first so repeated refreshes do not add items twice.
    layerGroup.clearChildren();
    for (OverlayStyleType type : styleOrder.getOrder()) {
      switch (type) {
        case POLYGON:
          // Within POLYGON, both fill layers are added before both outline layers.
          layerGroup.add(new LayerGroupItem(patternFillLayer));
          layerGroup.add(new LayerGroupItem(colorFillLayer));
          layerGroup.add(new LayerGroupItem(polygonPatternOutlineLayer));
          layerGroup.add(new LayerGroupItem(polygonColorOutlineLayer));
          break;
        case POLYLINE:
          layerGroup.add(new LayerGroupItem(polylineSolidLayer));
          layerGroup.add(new LayerGroupItem(polylineColorLayer));
          break;
        case CIRCLE:
          layerGroup.add(new LayerGroupItem(circleLayer));
          break;
        case TEXT:
          layerGroup.add(new LayerGroupItem(textLayer));
          break;
        case ICON:
          layerGroup.add(new LayerGroupItem(iconLayer));
          break;
        default:
          // Any type the switch does not handle fails the whole refresh.
          throw new IllegalArgumentException("OverlayStyleType [" + type + "] isn't supported");
      }
    }
  }

  /**
   * Every child layer reads styling per feature through get(), so each feature carries its own
   * colors, widths and opacities as properties.
   */
  public final void createLayers() {
    // Polyline layers
    // polylineSolidLayer is for patterned/dashed lines and polylineColorLayer is for solid ones.
    polylineSolidLayer = LayerFactory.createLineLayer(sourceId);
    polylineSolidLayer.e(
        new l9.b<>("line-width", get("strokeWidth")),
        new l9.b<>("line-pattern", get("strokePattern")),
        new l9.b<>("line-opacity", get("strokeOpacity")),
        new l9.b<>("line-offset", get("offset")),
        new l9.a_2<>("line-join", get("strokeJoin"))
    );
    // This filter and the color layer's filter split lines on strokePattern, so each line feature
    // draws on exactly one of the two. For example, a line with strokePattern goes here and one
    // without it goes to polylineColorLayer.
    polylineSolidLayer.g(
        all(
            eq(get("overlayType"), "line"),
            has("strokePattern")
        )
    );
    polylineColorLayer = LayerFactory.createLineLayer(sourceId);
    polylineColorLayer.e(
        new l9.b<>("line-width", get("strokeWidth")),
        new l9.b<>("line-color", get("strokeColor")),
        new l9.b<>("line-opacity", get("strokeOpacity")),
        new l9.b<>("line-offset", get("offset")),
        new l9.a_2<>("line-join", get("strokeJoin"))
    );
    polylineColorLayer.g(
        all(
            eq(get("overlayType"), "line"),
            not(has("strokePattern"))
        )
    );

    // Polygon layers
    // polygonPatternOutlineLayer is for patterned outlines and polygonColorOutlineLayer is for solid ones.
    polygonPatternOutlineLayer = LayerFactory.createLineLayer(sourceId);
    // Unlike the polyline layers, the polygon outlines set no line-offset.
    polygonPatternOutlineLayer.e(
        new l9.b<>("line-width", get("strokeWidth")),
        new l9.b<>("line-pattern", get("strokePattern")),
        new l9.b<>("line-opacity", get("strokeOpacity")),
        new l9.a_2<>("line-join", get("strokeJoin"))
    );
    polygonPatternOutlineLayer.g(
        all(
            eq(get("overlayType"), "polygon"),
            has("strokePattern")
        )
    );
    polygonColorOutlineLayer = LayerFactory.createLineLayer(sourceId);
    polygonColorOutlineLayer.e(
        new l9.b<>("line-width", get("strokeWidth")),
        new l9.b<>("line-color", get("strokeColor")),
        new l9.b<>("line-opacity", get("strokeOpacity")),
        new l9.a_2<>("line-join", get("strokeJoin"))
    );
    polygonColorOutlineLayer.g(
        all(
            eq(get("overlayType"), "polygon"),
            not(has("strokePattern"))
        )
    );
    // The fill layers get random UUID ids, so every OverlayLayerSet has distinct layer ids even
    // when sources match.
    String patternFillLayerId = UUID.randomUUID().toString();
    Preconditions.checkNotNull(patternFillLayerId, "id cannot be null");
    Preconditions.checkNotNull(sourceId, "source cannot be null");
    patternFillLayer = new FillLayer(patternFillLayerId, sourceId);
    patternFillLayer.e(
        new l9.b<>("fill-pattern", get("fillPattern")),
        new l9.b<>("fill-opacity", get("fillOpacity"))
    );
    patternFillLayer.i(
        all(
            eq(get("overlayType"), "polygon"),
            has("fillPattern")
        )
    );
    String colorFillLayerId = UUID.randomUUID().toString();
    Preconditions.checkNotNull(colorFillLayerId, "id cannot be null");
    Preconditions.checkNotNull(sourceId, "source cannot be null");
    colorFillLayer = new FillLayer(colorFillLayerId, sourceId);
    colorFillLayer.e(
        new l9.b<>("fill-color", get("fillColor")),
        new l9.b<>("fill-opacity", get("fillOpacity"))
    );
    // The fill split on fillPattern is separate from the outline split on strokePattern. A polygon
    // lands in one fill layer and one outline layer.
    colorFillLayer.i(
        all(
            eq(get("overlayType"), "polygon"),
            not(has("fillPattern"))
        )
    );

    // Circle layer
    String circleLayerId = UUID.randomUUID().toString();
    Preconditions.checkNotNull(circleLayerId, "id cannot be null");
    Preconditions.checkNotNull(sourceId, "source cannot be null");
    circleLayer = new CircleLayer(circleLayerId, sourceId);
    // The circle body uses fillColor and fillOpacity, and the ring uses the stroke properties,
    // matching the polygon naming.
    circleLayer.e(
        new l9.b<>("circle-color", get("fillColor")),
        new l9.b<>("circle-opacity", get("fillOpacity")),
        new l9.b<>("circle-radius", get("radius")),
        new l9.b<>("circle-stroke-color", get("strokeColor")),
        new l9.b<>("circle-stroke-width", get("strokeWidth")),
        new l9.b<>("circle-stroke-opacity", get("strokeOpacity"))
    );
    // Features carry an 'overlayType' property that tells what kind of feature is being
    // represented; it is used to filter what data is rendered on each layer.
    Layer circleFilterTarget = circleLayer;
    Expression circleFilter = eq(get("overlayType"), "circle");
    Layer.a();
    circleFilterTarget.nativeSetFilter(circleFilter.toArray());

    // Icon layer
    iconLayer = LayerFactory.createSymbolLayer(sourceId);
    iconLayer.e(
        new l9.a_2<>("icon-offset", get("offset")),
        new l9.a_2<>("icon-anchor", get("anchor")),
        new l9.a_2<>("icon-image", "{icon}"),
        new l9.a_2<>("icon-rotate", get("rotation")),
        new l9.a_2<>("icon-size", get("scale")),
        new l9.b<>("icon-opacity", get("opacity"))
    );
    // Only features whose overlayType is icon get an icon.
    iconLayer.h(eq(get("overlayType"), "icon"));

    // Text layer
    textLayer = LayerFactory.createSymbolLayer(sourceId);
    textLayer.e(
        new l9.a_2<>("text-field", get("text")),
        new l9.b<>("text-opacity", get("textOpacity")),
        new l9.b<>("text-color", get("textColor")),
        new l9.b<>("text-halo-color", get("textHaloColor")),
        new l9.b<>("text-halo-blur", get("textHaloBlur")),
        new l9.b<>("text-halo-width", get("textHaloWidth")),
        new l9.a_2<>("text-offset", get("textOffset")),
        new l9.a_2<>("text-rotate", get("textRotation")),
        new l9.a_2<>("text-size", get("textSize")),
        new l9.a_2<>("text-max-width", get("textMaxWidth")),
        new l9.a_2<>("text-anchor", get("textAnchor")),
        new l9.a_2<>("text-justify", get("textJustify"))
    );
    // The text layer filters on the presence of text, not on overlayType. Any feature with a text
    // property, whatever its overlayType, also gets a label.
    textLayer.h(has("text"));
  }
}
