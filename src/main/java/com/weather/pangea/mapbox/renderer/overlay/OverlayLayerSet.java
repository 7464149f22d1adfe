/*
 * Builds the Mapbox style layers that draw one overlay source and keeps them in a LayerGroup, in
 * the sequence set by the style order. Nine layers are created once, each with paint and layout
 * values read from feature properties and a filter on the feature's overlayType; the text layer
 * instead filters on having a text property. The group is rebuilt from these fixed layers whenever
 * the OverlayStyleOrder reports a change, so the order can change without recreating any layer.
 */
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
import com.mapbox.mapboxsdk.style.layers.LayoutPropertyValue;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.PaintPropertyValue;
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

  /**
   * Every child layer reads from this source id.
   */
  public final String sourceId;
  /**
   * Its getOrder sequence decides which layers are in the group and in what order.
   */
  public final OverlayStyleOrder styleOrder;
  /**
   * Emptied and refilled by every refreshLayerGroup call.
   */
  public final LayerGroup layerGroup;
  public final LayerFactory layerFactory;

  /**
   * Set once by createLayers; each field is null until then.
   */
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
    this.sourceId = Preconditions.checkNotNull(sourceId, "sourceId cannot be null");
    this.styleOrder = Preconditions.checkNotNull(overlayStyleOrder, "overlayStyleOrder cannot be null");
    this.layerFactory = new LayerFactory();
    this.layerGroup = new LayerGroup();
    // This must run before refreshLayerGroup, which wraps the layer fields and would otherwise
    // wrap nulls.
    createLayers();
    refreshLayerGroup();
    // The listener is registered last, so later order changes rebuild the group from layers that
    // already exist.
    this.styleOrder.setChangeListener(this::refreshLayerGroup);
  }

  /**
   * Reorders and removes/adds child {@link LayerGroupItem}s to the {@link LayerGroup} based on
   * the current order.
   */
  public final void refreshLayerGroup() {
    // Clearing first means that a style type missing from the current order drops its layers from
    // the group.
    layerGroup.clearChildren();
    for (OverlayStyleType type : styleOrder.getOrder()) {
      switch (type) {
        // A polygon contributes four layers, with the two fills added before the two outlines.
        case POLYGON:
          layerGroup.add(new LayerGroupItem(patternFillLayer));
          layerGroup.add(new LayerGroupItem(colorFillLayer));
          layerGroup.add(new LayerGroupItem(polygonPatternOutlineLayer));
          layerGroup.add(new LayerGroupItem(polygonColorOutlineLayer));
          break;
        // The two polyline layers always move together, with the pattern layer added ahead of the
        // color layer.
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
        // Reached only for a type not handled above; the group was already cleared, so it is left
        // holding only the layers added before the failing type.
        default:
          throw new IllegalArgumentException("OverlayStyleType [" + type + "] isn't supported");
      }
    }
  }

  /**
   * Called once from the constructor. Calling it again would replace the fields while the group
   * still holds the old layers until the next refresh.
   */
  public final void createLayers() {
    // Polyline layers
    // polylineSolidLayer is for patterned/dashed lines and polylineColorLayer is for solid ones.
    polylineSolidLayer = LayerFactory.createLineLayer(sourceId);
    // Draws line features that name a pattern; the pattern image comes from the strokePattern
    // property.
    polylineSolidLayer.setProperties(
        new PaintPropertyValue<>("line-width", get("strokeWidth")),
        new PaintPropertyValue<>("line-pattern", get("strokePattern")),
        new PaintPropertyValue<>("line-opacity", get("strokeOpacity")),
        new PaintPropertyValue<>("line-offset", get("offset")),
        new LayoutPropertyValue<>("line-join", get("strokeJoin"))
    );
    // polylineColorLayer's filter tests the opposite, so every feature whose overlayType is "line"
    // lands in exactly one of the two polyline layers.
    polylineSolidLayer.setFilter(
        all(
            eq(get("overlayType"), "line"),
            has("strokePattern")
        )
    );
    polylineColorLayer = LayerFactory.createLineLayer(sourceId);
    // Line features without a pattern are drawn in strokeColor instead.
    polylineColorLayer.setProperties(
        new PaintPropertyValue<>("line-width", get("strokeWidth")),
        new PaintPropertyValue<>("line-color", get("strokeColor")),
        new PaintPropertyValue<>("line-opacity", get("strokeOpacity")),
        new PaintPropertyValue<>("line-offset", get("offset")),
        new LayoutPropertyValue<>("line-join", get("strokeJoin"))
    );
    polylineColorLayer.setFilter(
        all(
            eq(get("overlayType"), "line"),
            not(has("strokePattern"))
        )
    );

    // Polygon layers
    // polygonPatternOutlineLayer is for patterned outlines and polygonColorOutlineLayer is for solid ones.
    polygonPatternOutlineLayer = LayerFactory.createLineLayer(sourceId);
    // Unlike the polyline layers, neither outline layer sets line-offset.
    polygonPatternOutlineLayer.setProperties(
        new PaintPropertyValue<>("line-width", get("strokeWidth")),
        new PaintPropertyValue<>("line-pattern", get("strokePattern")),
        new PaintPropertyValue<>("line-opacity", get("strokeOpacity")),
        new LayoutPropertyValue<>("line-join", get("strokeJoin"))
    );
    // Outlines draw polygon features as lines; the strokePattern test splits them between this
    // layer and the solid one.
    polygonPatternOutlineLayer.setFilter(
        all(
            eq(get("overlayType"), "polygon"),
            has("strokePattern")
        )
    );
    polygonColorOutlineLayer = LayerFactory.createLineLayer(sourceId);
    polygonColorOutlineLayer.setProperties(
        new PaintPropertyValue<>("line-width", get("strokeWidth")),
        new PaintPropertyValue<>("line-color", get("strokeColor")),
        new PaintPropertyValue<>("line-opacity", get("strokeOpacity")),
        new LayoutPropertyValue<>("line-join", get("strokeJoin"))
    );
    polygonColorOutlineLayer.setFilter(
        all(
            eq(get("overlayType"), "polygon"),
            not(has("strokePattern"))
        )
    );
    // The fill and circle layers are built directly with a random UUID id rather than through
    // LayerFactory, which gives each one an id distinct from the other layers on the same source.
    String patternFillLayerId = UUID.randomUUID().toString();
    Preconditions.checkNotNull(patternFillLayerId, "id cannot be null");
    Preconditions.checkNotNull(sourceId, "source cannot be null");
    patternFillLayer = new FillLayer(patternFillLayerId, sourceId);
    patternFillLayer.setProperties(
        new PaintPropertyValue<>("fill-pattern", get("fillPattern")),
        new PaintPropertyValue<>("fill-opacity", get("fillOpacity"))
    );
    // A polygon with fillPattern gets a pattern fill, and one without it gets the color fill
    // below, so each polygon is filled by exactly one layer.
    patternFillLayer.setFilter(
        all(
            eq(get("overlayType"), "polygon"),
            has("fillPattern")
        )
    );
    String colorFillLayerId = UUID.randomUUID().toString();
    Preconditions.checkNotNull(colorFillLayerId, "id cannot be null");
    Preconditions.checkNotNull(sourceId, "source cannot be null");
    colorFillLayer = new FillLayer(colorFillLayerId, sourceId);
    colorFillLayer.setProperties(
        new PaintPropertyValue<>("fill-color", get("fillColor")),
        new PaintPropertyValue<>("fill-opacity", get("fillOpacity"))
    );
    colorFillLayer.setFilter(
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
    // The circle fill reuses the fillColor and fillOpacity properties that polygon fills use, and
    // the circle outline uses the stroke properties.
    circleLayer.setProperties(
        new PaintPropertyValue<>("circle-color", get("fillColor")),
        new PaintPropertyValue<>("circle-opacity", get("fillOpacity")),
        new PaintPropertyValue<>("circle-radius", get("radius")),
        new PaintPropertyValue<>("circle-stroke-color", get("strokeColor")),
        new PaintPropertyValue<>("circle-stroke-width", get("strokeWidth")),
        new PaintPropertyValue<>("circle-stroke-opacity", get("strokeOpacity"))
    );
    // Features carry an 'overlayType' property that tells what kind of feature is being
    // represented; it is used to filter what data is rendered on each layer.
    Expression circleFilter = eq(get("overlayType"), "circle");
    circleLayer.setFilter(circleFilter);

    // Icon layer
    iconLayer = LayerFactory.createSymbolLayer(sourceId);
    // "{icon}" is a token, so each feature's icon property names its image; the other values are
    // get expressions on feature properties.
    iconLayer.setProperties(
        new LayoutPropertyValue<>("icon-offset", get("offset")),
        new LayoutPropertyValue<>("icon-anchor", get("anchor")),
        new LayoutPropertyValue<>("icon-image", "{icon}"),
        new LayoutPropertyValue<>("icon-rotate", get("rotation")),
        new LayoutPropertyValue<>("icon-size", get("scale")),
        new PaintPropertyValue<>("icon-opacity", get("opacity"))
    );
    // Only features whose overlayType is "icon" get an icon.
    iconLayer.setFilter(eq(get("overlayType"), "icon"));

    // Text layer
    textLayer = LayerFactory.createSymbolLayer(sourceId);
    // Text styling reads text-prefixed properties, kept separate from the icon's offset, rotation
    // and opacity.
    textLayer.setProperties(
        new LayoutPropertyValue<>("text-field", get("text")),
        new PaintPropertyValue<>("text-opacity", get("textOpacity")),
        new PaintPropertyValue<>("text-color", get("textColor")),
        new PaintPropertyValue<>("text-halo-color", get("textHaloColor")),
        new PaintPropertyValue<>("text-halo-blur", get("textHaloBlur")),
        new PaintPropertyValue<>("text-halo-width", get("textHaloWidth")),
        new LayoutPropertyValue<>("text-offset", get("textOffset")),
        new LayoutPropertyValue<>("text-rotate", get("textRotation")),
        new LayoutPropertyValue<>("text-size", get("textSize")),
        new LayoutPropertyValue<>("text-max-width", get("textMaxWidth")),
        new LayoutPropertyValue<>("text-anchor", get("textAnchor")),
        new LayoutPropertyValue<>("text-justify", get("textJustify"))
    );
    // Unlike every other layer, this filter ignores overlayType: any feature with a text property
    // gets a label, so one feature can appear both here and in another layer.
    textLayer.setFilter(has("text"));
  }
}
