/*
 * Keeps a list of overlays and mirrors it into a Mapbox style. Each renderable overlay gets a
 * feature in one shared GeoJSON source, plus style layers from the styler registered for its exact
 * class, filtered to its id. Created layers are tracked per overlay in nodes and hung in a
 * LayerGroup tree, where overlay groups become nested LayerGroups. The list outlives style
 * changes: a(map, style) with a style adds the source and attaches every listed overlay, while a
 * null style drops all per-style state. Adding, removing, clearing and replacing overlays end by
 * pushing the source with updateSource(false), and processUpdates restyles dirty overlays through
 * the OverlayBucket.
 */
package app.overlay.mapbox;

import android.content.Context;

import com.mapbox.geojson.Feature;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.expressions.Expression;
import com.weather.pangea.internal.Preconditions;
import com.weather.pangea.mapbox.LayerGroup;
import com.weather.pangea.mapbox.renderer.internal.SymbolCache;
import com.weather.pangea.mapbox.renderer.overlay.LayerFactory;
import com.weather.pangea.mapbox.renderer.overlay.OverlayRuntimeStylers;
import com.weather.pangea.mapbox.renderer.overlay.RuntimeOverlayManager;
import com.weather.pangea.mapbox.renderer.overlay.SearchableOverlayIterator;
import com.weather.pangea.model.overlay.Overlay;
import com.weather.pangea.model.overlay.OverlayGroup;
import com.weather.pangea.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Renders overlays into a Mapbox style through a shared GeoJSON source, keeping the style layers
 * created for each overlay so they can be restyled, reordered and removed.
 */
public final class MapboxOverlayManager implements RuntimeOverlayManager {

    /** Mapbox style that this manager tracks. Can be null if style has not been loaded or removed. */
    public Style style;

    /** Tracks created overlay layer groups. */
    public final LayerGroup layerGroup = new LayerGroup();
    /**
     * All the created style layers for a given overlay. Can be a 1-to-many mapping, since it is possible
     * for a single overlay to end up creating more than one style layer.
     */
    public final WeakHashMap nodes = new WeakHashMap<>();
    /** Given style factories for each known overlay type.  */
    public final Map<Class<? extends Overlay>, OverlayStyler<?>> stylers;
    /**
     * Shared source state holding the features of the attached overlays.
     */
    public final ZoomFeatureSource sourceState;
    /**
     * Built from the same styler map; processUpdates hands it the overlay list, nodes and source,
     * and pushes the source only when it returns true.
     */
    public final OverlayBucket updater;

    /**
     * Strongly holds every overlay handed in, even while no style is loaded, so a later style can
     * reattach them all; attached overlays are also the weak keys of nodes, so this list keeps
     * those entries alive.
     */
    public final ArrayList overlays = new ArrayList<>();
    public final SymbolCache symbolCache = new SymbolCache();

    public MapboxOverlayManager(final Context context) {
        // The styler map must exist before the OverlayBucket below, which is built from it; the
        // symbol cache given to the stylers is the one reset when the style is lost.
        this.stylers = OverlayRuntimeStylers.createStylerMap(symbolCache, context, new LayerFactory());
        sourceState = new ZoomFeatureSource();
        updater = new OverlayBucket(stylers);
    }

    @Override
    public void addAllOverlays(final Collection<? extends Overlay> overlays) {
        // Overlays are listed even without a style, so a(map, style) can attach them later; the
        // source is pushed either way.
        this.overlays.addAll(overlays);
        final Style style = this.style;
        if (style != null) {
            attachOverlays(overlays, style, layerGroup);
        }
        sourceState.updateSource(false);
    }

    @Override
    public void clear() {
        // Layers, the overlay list and source features are cleared, but nodes entries are kept, so
        // an overlay added again takes the known-node path in attachOverlays.
        removeAllLayers();
        sourceState.updateSource(false);
    }

    @Override
    public void destroy() {
        // Unlike clear, this also drops the GeoJSON source from the style and forgets the style,
        // so until a(map, style) supplies one again, additions only fill the list.
        removeAllLayers();
        if (style != null) {
            style.removeSource(sourceState.sourceId);
            style = null;
        }
    }

    @Override
    public void removeAllOverlays(final Collection<? extends Overlay> overlays) {
        for (final Overlay removed : overlays) {
            final StyledFeatureLayers node = (StyledFeatureLayers) nodes.get(removed);
            if (node != null) {
                // Removing the root node takes the overlay's layers off the layer tree; for a
                // group this root is the LayerGroup its children were attached into, so their
                // layers go with it.
                node.rootNode.remove();
                if (node.feature != null) {
                    sourceState.features.remove(node.feature);
                }
            }
            // Child features sit in the shared source rather than under the group's node, so they
            // are removed one by one by walking the group tree.
            if (removed instanceof OverlayGroup) {
                removeFeaturesRecursive((List) ((OverlayGroup) removed).getOverlays());
            }
        }
        this.overlays.removeAll(overlays);
        this.sourceState.updateSource(false);
    }

    /**
     * Walks nested groups depth first, removing only source features; the children's layers go
     * with the removal of their ancestor's root node.
     */
    public void removeFeaturesRecursive(final List overlays) {
        for (final Overlay overlay : (List<Overlay>) overlays) {
            final StyledFeatureLayers node = (StyledFeatureLayers) nodes.get(overlay);
            if (node != null && node.feature != null) {
                sourceState.features.remove(node.feature);
            }
            if (overlay instanceof OverlayGroup) {
                removeFeaturesRecursive((List) ((OverlayGroup) overlay).getOverlays());
            }
        }
    }

    @Override
    public void b() {
        // Pushes the source with true, whereas every other push in this class passes false.
        sourceState.updateSource(true);
    }

    @Override
    public void a(final MapboxMap map, final Style style) {
        this.style = style;
        final LayerGroup layers = layerGroup;
        final ZoomFeatureSource source = sourceState;
        // A null style resets every per-style structure, but the overlay list is kept for the next
        // style.
        if (style == null) {
            layers.invalidate();
            nodes.clear();
            symbolCache.reset();
            source.style = null;
            source.features.clear();
        } else {
            // Attach all the overlays that came before.
            source.map = map;
            source.style = style;
            // The GeoJSON source is registered under sourceId before any overlay is attached,
            // since each styler is given that id for its layers.
            style.addSource(source.sourceFactory.createGeoJsonSource(source.sourceId));
            attachOverlays(this.overlays, style, layers);
            source.updateSource(false);
        }
    }

    @Override
    public LayerGroup getLayerGroup() {
        return this.layerGroup;
    }

    @Override
    public Iterator c(final float dpRatio) {
        // Walks overlays front to back with their nodes and stylers; d is the same walk in reverse
        // with the last flag set to true.
        return SearchableOverlayIterator.createIterator(
                overlays,
                nodes,
                stylers,
                300,
                dpRatio,
                false);
    }

    @Override
    public Iterator d(final float dpRatio) {
        return SearchableOverlayIterator.createReverseIterator(
                overlays,
                nodes,
                stylers,
                300,
                dpRatio,
                true);
    }

    @Override
    public void processUpdates() {
        // Nothing is restyled while no style is loaded, and the source is pushed only when the
        // bucket returns true.
        if (style != null && updater.updateStyling(this.overlays, style, nodes, sourceState)) {
            sourceState.updateSource(false);
        }
    }

    /**
     * Attaches or refreshes each overlay in iteration order under parentLayerGroup. Example: a
     * group G holding unseen overlays A and B gets a node with no layers; A and B are attached
     * into G's own LayerGroup, then G is stored and its root is added to the parent. An overlay
     * that already has a node is only restyled when dirty, but its root is added to the parent
     * again.
     */
    public void attachOverlays(final Iterable<? extends Overlay> overlays,
                                final Style style,
                                final LayerGroup parentLayerGroup) {
        for (final Overlay overlay : overlays) {
            StyledFeatureLayers created = (StyledFeatureLayers) nodes.get(overlay);
            if (created == null) {
                if (overlay instanceof OverlayGroup) {
                    // Children are attached to the group's own node, which allows for nesting.
                    created = new StyledFeatureLayers(Collections.emptyList());
                    final LayerGroup nodeLayerGroup = (LayerGroup) created.rootNode;
                    attachOverlays(
                            ((OverlayGroup) overlay).getOverlays(),
                            style,
                            nodeLayerGroup);
                    nodes.put(overlay, created);
                    parentLayerGroup.add(created.rootNode);
                    created.reinsertFeature(sourceState);
                } else {
                    final OverlayStyler<Overlay> styler = (OverlayStyler<Overlay>)
                            stylers.get(overlay.getClass());
                    if (styler != null) { // Null styler means we should not render the overlay.
                        // All overlays share one source, so this filter keeps only features whose
                        // overlayId property equals this overlay's id.
                        final Expression filter = Expression.eq(
                                Expression.get("overlayId"),
                                overlay.getId());
                        created = new StyledFeatureLayers(
                                styler.style(overlay, style, sourceState.sourceId, filter));
                        // Any earlier feature of this node is taken out before the new one
                        // replaces it, so the source keeps no stale copy.
                        if (created.feature != null) {
                            sourceState.features.remove(created.feature);
                        }
                        created.feature = com.google.gson.internal.f_2.f(overlay);
                        // A feature is added directly only when the root already has a parent;
                        // reinsertFeature always runs after the node is placed in
                        // parentLayerGroup.
                        if (created.rootNode.getParent() != null) {
                            sourceState.addFeature(created.feature);
                        }
                        nodes.put(overlay, created);
                        parentLayerGroup.add(created.rootNode);
                        created.reinsertFeature(sourceState);
                    }
                }
            } else {
                // A known group is not reattached; its descendants are refreshed in place through
                // updateStylingRecursive.
                if (overlay instanceof OverlayGroup) {
                    updateStylingRecursive((List) ((OverlayGroup) overlay).getOverlays(), style);
                } else if (overlay.isDirty()) {
                    final OverlayStyler<Overlay> styler = (OverlayStyler<Overlay>)
                            stylers.get(overlay.getClass());
                    if (created.feature != null) {
                        sourceState.features.remove(created.feature);
                    }
                    created.feature = com.google.gson.internal.f_2.f(overlay);
                    if (created.rootNode.getParent() != null) {
                        sourceState.addFeature(created.feature);
                    }
                    styler.updateStyling(overlay, created.layers, style);
                }
                // Known nodes are added to the parent again even when nothing changed, and their
                // feature is reinserted.
                parentLayerGroup.add(created.rootNode);
                created.reinsertFeature(sourceState);
            }
            // Dirty flags are cleared for every overlay visited, including those skipped for
            // having no styler.
            overlay.clearDirty();
        }
    }

    /**
     * Refreshes only descendants that already have nodes: dirty ones get a rebuilt feature and
     * restyled layers, while clean ones only have reinsertFeature called. Nested groups are
     * descended whether or not they have a node.
     */
    public void updateStylingRecursive(final List overlays,
                                        final Style style) {
        for (final Overlay overlay : (List<Overlay>) overlays) {
            final StyledFeatureLayers node = (StyledFeatureLayers) nodes.get(overlay);
            if (node != null) {
                if (overlay.isDirty()) {
                    final OverlayStyler<? super Overlay> styler = (OverlayStyler<Overlay>)
                            stylers.get(overlay.getClass());
                    if (node.feature != null) {
                        sourceState.features.remove(node.feature);
                    }
                    node.feature = com.google.gson.internal.f_2.f(overlay);
                    if (node.rootNode.getParent() != null) {
                        sourceState.addFeature(node.feature);
                    }
                    styler.updateStyling(overlay, node.layers, style);
                } else {
                    node.reinsertFeature(sourceState);
                }
            }
            if (overlay instanceof OverlayGroup) {
                updateStylingRecursive((List) ((OverlayGroup) overlay).getOverlays(), style);
            }
        }
    }

    /**
     * Synchronously remove all overlays from the map.
     */
    public void removeAllLayers() {
        // nodes is not cleared here, so stored nodes stay until their keys are collected or the
        // style is lost.
        layerGroup.clearChildren();
        overlays.clear();
        sourceState.features.clear();
    }

    /**
     * {@inheritDoc}
     *
     * @throws IllegalArgumentException If the {@code opacity} is not between {@code 0.0} and
     * {@code 1.0}.
     */
    @Override
    public void setOpacity(final float opacity) {
        // Bounds are inclusive: 0.0 and 1.0 pass, while 1.2 or -0.1 throw
        // IllegalArgumentException.
        Preconditions.checkArgument(
                opacity >= 0.0 && opacity <= 1.0,
                "opacity %s must be between 0.0 and 1.0",
                opacity);
        // Each styler gets the opacity before the loop below restyles the existing layers of every
        // non-group node.
        for (final OverlayStyler<?> styler : stylers.values()) {
            styler.setOpacity(opacity);
        }
        for (final Map.Entry<Overlay, StyledFeatureLayers> entry
                : (Set<Map.Entry<Overlay, StyledFeatureLayers>>) nodes.entrySet()) {
            // Groups are skipped, because their nodes are created with an empty layer list.
            if (entry.getKey() instanceof OverlayGroup) {
                continue;
            }
            final OverlayStyler<? super Overlay> styler = (OverlayStyler<Overlay>)
                    stylers.get(entry.getKey().getClass());
            styler.updateStyling(entry.getKey(), entry.getValue().layers, style);
        }
    }

    @Override
    public void setOverlays(final Collection<? extends Overlay> items) {
        // When CollectionUtils.containsSame reports the same items as the current list, nothing is
        // rebuilt and the source is not pushed.
        if (CollectionUtils.containsSame(items, overlays)) {
            return;
        }
        // Otherwise everything is torn down and the new items are attached afresh, though nodes
        // kept from earlier are reused by attachOverlays.
        removeAllLayers();
        overlays.addAll(items);
        final Style style = this.style;
        if (style != null) {
            attachOverlays(items, style, layerGroup);
        }
        sourceState.updateSource(false);
    }
}
