/*
 * Turns a collection of overlays into a sequence of search units, one for each Mapbox layer kind
 * that has overlays visible above a minimum opacity. getNext takes integer layer kinds from the
 * shared typeIterator, maps each kind to one layer of the OverlayLayerSet and a filtered overlay
 * list, and returns the first non-empty pairing, leaving the iterator just past it. Each kind
 * rescans overlays, so the filters see the collection as it is at that call. The static helpers
 * flatten overlay groups and turn a style order into the same integer kinds that getNext switches
 * on.
 */
package app.overlay.mapbox;

import com.mapbox.mapboxsdk.style.layers.Layer;
import com.weather.pangea.mapbox.renderer.overlay.OverlayLayerSet;
import com.weather.pangea.mapbox.renderer.overlay.OverlaySearchUnit;
import com.weather.pangea.mapbox.renderer.overlay.OverlayStyleOrder;
import com.weather.pangea.mapbox.renderer.overlay.OverlayStyleType;
import com.weather.pangea.model.overlay.CircleMarker;
import com.weather.pangea.model.overlay.IconMarker;
import com.weather.pangea.model.overlay.Marker;
import com.weather.pangea.model.overlay.MultiPolygonPath;
import com.weather.pangea.model.overlay.Overlay;
import com.weather.pangea.model.overlay.OverlayGroup;
import com.weather.pangea.model.overlay.Path;
import com.weather.pangea.model.overlay.PolygonPath;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Iterates over {@link Overlay}s layer by layer, yielding the visible ones of each layer.
 */
public final class DataDrivenSearchableOverlayIterator extends SearchableOverlayIterator2
{
    public final OverlayLayerSet layers;
    /**
     * Scanned again for each layer kind, so it must allow repeated iteration.
     */
    public final Iterable<Overlay> overlays;
    /**
     * Consumed by getNext, so each value it yields is examined once over the life of this
     * iterator.
     */
    public final Iterator<Integer> typeIterator;
    /**
     * An overlay passes only when its relevant opacity is strictly greater, so with 0 an overlay
     * at opacity 0 is left out.
     */
    public final float minOpacity;

    public DataDrivenSearchableOverlayIterator(OverlayLayerSet layers, Iterable<Overlay> overlays,
                                               Iterator<Integer> typeIterator, float minOpacity)
    {
        this.layers = layers;
        this.overlays = overlays;
        this.typeIterator = typeIterator;
        this.minOpacity = minOpacity;
    }

    /**
     * Flattens nested OverlayGroups depth-first, appending leaf overlays in the order found;
     * groups themselves are never added. The clickable filter checks only leaves. The collection
     * is not cleared first, and an overlay reachable twice is added twice.
     */
    public static void collectOverlays(List<Overlay> overlays, ArrayList<Overlay> collection,
                                       boolean clickableOnly)
    {
        for (final Overlay overlay : overlays)
        {
            if (overlay instanceof OverlayGroup)
            {
                final List<Overlay> subOverlays = ((OverlayGroup) overlay).getOverlays();
                collectOverlays(subOverlays, collection, clickableOnly);
            }
            else
            {
                if (clickableOnly && !overlay.isClickable()) continue;
                collection.add(overlay);
            }
        }
    }

    /**
     * Expands a style order into getNext's layer kinds in the same order: POLYGON gives four
     * kinds, POLYLINE two, and CIRCLE, ICON and TEXT one each. For example, TEXT then POLYGON
     * yields 8, 0, 1, 2, 3.
     */
    public static ArrayList layerIndexes(OverlayStyleOrder styleOrder)
    {
        // Nine is the number of distinct kinds; a repeated style type only grows the list.
        ArrayList indexes = new ArrayList<>(9);

        for (OverlayStyleType styleType : styleOrder.getOrder())
        {
            switch (styleType)
            {
                case POLYGON:
                    indexes.add(0);
                    indexes.add(1);
                    indexes.add(2);
                    indexes.add(3);
                    break;
                case POLYLINE:
                    indexes.add(4);
                    indexes.add(5);
                    break;
                case CIRCLE:
                    indexes.add(6);
                    break;
                case ICON:
                    indexes.add(7);
                    break;
                case TEXT:
                    indexes.add(8);
                    break;
                default:
                    throw new IllegalArgumentException(
                            "OverlayStyleType [" + styleType + "] isn't supported");
            }
        }

        return indexes;
    }

    /**
     * Polygon and multipolygon paths whose fill opacity exceeds minOpacity; both fill kinds, 0 and
     * 1, use this list.
     */
    public final ArrayList polygonFillPaths()
    {
        ArrayList paths = new ArrayList<>();

        for (Overlay overlay : overlays)
        {
            if (!(overlay instanceof PolygonPath || overlay instanceof MultiPolygonPath)) continue;
            final Path path = (Path) overlay;
            if (path.getFillStyle().getOpacity() > minOpacity)
            {
                paths.add(path);
            }
        }

        return paths;
    }

    /**
     * Any filled path whose stroke opacity exceeds minOpacity feeds the outline kinds. With
     * unfilledPathsWithStroke this splits stroked paths by isFilled, so a path lands in only one
     * of the two lists.
     */
    public final ArrayList filledPathsWithStroke()
    {
        ArrayList paths = new ArrayList<>();

        for (Overlay overlay : overlays)
        {
            if (!(overlay instanceof Path)) continue;
            final Path path = (Path) overlay;
            if (path.isFilled() && (path.getStrokeStyle().getOpacity() > minOpacity))
            {
                paths.add(path);
            }
        }

        return paths;
    }

    public final ArrayList unfilledPathsWithStroke()
    {
        ArrayList paths = new ArrayList<>();

        for (Overlay overlay : overlays)
        {
            if (!(overlay instanceof Path)) continue;
            final Path path = (Path) overlay;
            if (!path.isFilled() && (path.getStrokeStyle().getOpacity() > minOpacity))
            {
                paths.add(path);
            }
        }

        return paths;
    }

    /**
     * Consumes kinds until one yields a visible overlay, then returns that list with the matching
     * layer's id; kinds with nothing visible are skipped for good. Returns null once the iterator
     * is exhausted.
     */
    @Override
    public final OverlaySearchUnit getNext()
    {
        final Iterator<Integer> typeIterator = this.typeIterator;
        while (typeIterator.hasNext())
        {
            // A null element would fail when the switch unboxes it.
            final Integer type = typeIterator.next();
            final java.util.List<Overlay> list;
            final Layer layer;
            switch (type)
            {
                case 0:
                    layer = layers.patternFillLayer;
                    list = polygonFillPaths();
                    break;
                case 1:
                    layer = layers.colorFillLayer;
                    list = polygonFillPaths();
                    break;
                case 2:
                    layer = layers.polygonPatternOutlineLayer;
                    list = filledPathsWithStroke();
                    break;
                case 3:
                    layer = layers.polygonColorOutlineLayer;
                    list = filledPathsWithStroke();
                    break;
                case 4:
                    layer = layers.polylineSolidLayer;
                    list = unfilledPathsWithStroke();
                    break;
                case 5:
                    layer = layers.polylineColorLayer;
                    list = unfilledPathsWithStroke();
                    break;
                // Circle markers are judged by fill opacity only.
                case 6:
                    layer = layers.circleLayer;
                    list = new ArrayList<>();
                    for (Overlay overlay : overlays)
                    {
                        if (!(overlay instanceof CircleMarker)) continue;
                        final CircleMarker marker = (CircleMarker) overlay;
                        if (marker.getFillStyle().getOpacity() > minOpacity)
                        {
                            list.add(marker);
                        }
                    }
                    break;
                case 7:
                    layer = layers.iconLayer;
                    list = new ArrayList<>();
                    for (Overlay overlay : overlays)
                    {
                        if (!(overlay instanceof IconMarker)) continue;
                        final IconMarker marker = (IconMarker) overlay;
                        if (marker.getOpacity() > minOpacity)
                        {
                            list.add(marker);
                        }
                    }
                    break;
                // Every Marker is checked by its text style opacity, whatever its subtype.
                case 8:
                    layer = layers.textLayer;
                    list = new ArrayList<>();
                    for (Overlay overlay : overlays)
                    {
                        if (!(overlay instanceof Marker)) continue;
                        final Marker marker = (Marker) overlay;
                        if (marker.getTextStyle().getOpacity() > minOpacity)
                        {
                            list.add(marker);
                        }
                    }
                    break;
                default:
                    throw new IllegalArgumentException(
                            "Layer type [" + type + "] isn't supported");
            }

            // Each unit carries one layer id, so overlays drawn on two layers appear in two units.
            if (!list.isEmpty()) return new OverlaySearchUnit(list, new String[] {layer.getId()});
        }

        return null;
    }

    @Override
    public final void remove()
    {
        // Units are built on demand from overlays, so removal always throws.
        throw new UnsupportedOperationException(
                "Cannot remove with a DataDrivenSearchableOverlayIterator");
    }
}
