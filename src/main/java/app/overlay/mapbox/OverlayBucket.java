package app.overlay.mapbox;

import com.mapbox.geojson.Feature;
import com.mapbox.mapboxsdk.maps.Style;
import com.weather.pangea.internal.Preconditions;
import com.weather.pangea.model.overlay.Overlay;
import com.weather.pangea.model.overlay.OverlayGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Holds either a growable list of items or an unmodifiable map from overlay class to
 * {@link OverlayStyler}, depending on the constructor used.
 */
public final class OverlayBucket {
    /**
     * Holds an ArrayList from the capacity constructor or an unmodifiable Map from the map
     * constructor. The list methods throw ClassCastException on a map bucket, and updateStyling
     * needs the map form.
     */
    public final Object items;

    public OverlayBucket(int capacity) {
        items = new ArrayList<>(capacity);
    }

    /**
     * Refreshes the feature and layer styling of each dirty overlay that has cached layers.
     * @return true if something changed
     */
    public final boolean updateStyling(List overlays, Style style, WeakHashMap<Overlay, StyledFeatureLayers> featureCache, ZoomFeatureSource source) {
        boolean sourceDirty = false;

        // Every element of overlays is cast to Overlay.
        for (Object item : (List<?>)overlays) {
            Overlay overlay = (Overlay)item;
            if (!overlay.isDirty()) {
                continue;
            }

            // Overlays without a cache entry are skipped and stay dirty.
            StyledFeatureLayers featureLayers = featureCache.get(overlay);
            if (featureLayers == null) {
                continue;
            }

            if (overlay instanceof OverlayGroup) {
                // The recursion's result is ignored; a dirty group counts as a change on its own.
                updateStyling((List<?>) (((OverlayGroup) overlay).getOverlays()), style, featureCache, source);
            } else {
                // The lookup uses the exact runtime class, so every concrete overlay class that
                // reaches here needs its own entry.
                OverlayStyler styler = (OverlayStyler) (((Map) items).get(overlay.getClass()));

                Feature oldFeature = featureLayers.feature;
                // The old feature is removed and the new one is re-added rather than replaced in
                // place.
                if (oldFeature != null) {
                    source.features.remove(oldFeature);
                }
                featureLayers.feature = com.google.gson.internal.f_2.f(overlay);
                // The new feature joins the source only while its root node has a parent. A
                // detached overlay keeps an updated entry but stays out of the source.
                if (featureLayers.rootNode.getParent() != null) {
                    source.addFeature(featureLayers.feature);
                }

                styler.updateStyling(overlay, featureLayers.layers, style);
            }

            overlay.clearDirty();
            sourceDirty = true;
        }

        return sourceDirty;
    }

    /** Put a single item in the bucket. */
    public final void addItem(Object item) {
        ((List<Object>) items).add(item);
    }

    /** Extract the objects from the spread argument and add the elements to the items. */
    public final void addSpread(Object spread) {
        // A null spread adds nothing.
        if (spread == null) {
            return;
        }

        if (spread instanceof Object[]) {
            Object[] spreadArray = (Object[]) spread;
            if (spreadArray.length > 0) { // don't waste time trying to add nothing
                ArrayList<Object> list = (ArrayList<Object>) items;
                list.ensureCapacity(list.size() + spreadArray.length);
                Collections.addAll(list, spreadArray);
            }
        } else if (spread instanceof Collection) {
            ((List<Object>) items).addAll((Collection<?>) spread);
        } else if (spread instanceof Iterable) {
            // Collections were already handled by addAll above; this branch covers other
            // Iterables.
            for (Object item : (Iterable<?>) spread) {
                ((List<Object>) items).add(item);
            }
        } else if (spread instanceof Iterator) {
            for (Iterator<?> spreadIt = (Iterator<?>) spread; spreadIt.hasNext(); ) {
                ((List<Object>) items).add(spreadIt.next());
            }
        } else {
            // Anything else is rejected, including primitive arrays such as int[], which are not
            // Object[].
            throw new UnsupportedOperationException("Don't know how to spread " + spread.getClass());
        }
    }

    /** Get the size of the inner list. */
    public final int size() {
        return ((List<?>) items).size();
    }

    /** Dump the inner list into the supplied array. */
    public final Object[] toArray(Object[] result) {
        return ((List<?>) items).toArray(result);
    }

    public OverlayBucket(Map stylerMap) {
        // The map is wrapped as an unmodifiable view, so later changes made through stylerMap
        // itself still show through.
        items = Collections.unmodifiableMap(Preconditions.checkNotNull(stylerMap, "stylerMap cannot be null"));
    }
}
