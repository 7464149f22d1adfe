/*
 * Stand-in for the map SDK's hit-test iterators over runtime overlays (the SDK can't be had
 * here): one unit per drawn leaf overlay that its styler finds visible, with the ids of that
 * overlay's layers, in drawing order or reversed (top first). The touch size and dp ratio the
 * manager passes are not used, since the rendered-feature query takes the touch rectangle.
 */
package com.weather.pangea.mapbox.renderer.overlay;

import app.overlay.mapbox.OverlayStyler;
import app.overlay.mapbox.SearchableOverlayIterator2;
import app.overlay.mapbox.StyledFeatureLayers;

import com.weather.pangea.model.overlay.Overlay;
import com.weather.pangea.model.overlay.OverlayGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class SearchableOverlayIterator {
    public static Iterator<OverlaySearchUnit> createIterator(List<? extends Overlay> overlays, Map nodes,
                                                             Map stylers, int touchSize, float dpRatio,
                                                             boolean reverse) {
        List<OverlaySearchUnit> units = new ArrayList<>();
        collect(overlays, nodes, stylers, units);
        if (reverse) {
            Collections.reverse(units);
        }
        final Iterator<OverlaySearchUnit> source = units.iterator();
        return new SearchableOverlayIterator2() {
            @Override
            public OverlaySearchUnit getNext() {
                return source.hasNext() ? source.next() : null;
            }
        };
    }

    public static Iterator<OverlaySearchUnit> createReverseIterator(List<? extends Overlay> overlays, Map nodes,
                                                                    Map stylers, int touchSize, float dpRatio,
                                                                    boolean reverse) {
        return createIterator(overlays, nodes, stylers, touchSize, dpRatio, reverse);
    }

    @SuppressWarnings("unchecked")
    private static void collect(List<? extends Overlay> overlays, Map nodes, Map stylers,
                                List<OverlaySearchUnit> units) {
        for (Overlay overlay : overlays) {
            if (overlay instanceof OverlayGroup) {
                collect(((OverlayGroup) overlay).getOverlays(), nodes, stylers, units);
                continue;
            }
            StyledFeatureLayers layers = (StyledFeatureLayers) nodes.get(overlay);
            OverlayStyler<Overlay> styler = (OverlayStyler<Overlay>) stylers.get(overlay.getClass());
            if (layers == null || styler == null || !styler.isVisible(overlay, 0f)) {
                continue;
            }
            String[] layerIds = new String[layers.layers.size()];
            for (int i = 0; i < layerIds.length; i++) {
                layerIds[i] = layers.layers.get(i).getId();
            }
            units.add(new OverlaySearchUnit(Collections.singletonList(overlay), layerIds));
        }
    }
}
