package app.overlay.mapbox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mapbox.geojson.Feature;
import com.weather.pangea.model.overlay.Overlay;
import com.weather.pangea.model.overlay.OverlayGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Renders overlays by converting them to {@link Feature}s and adding them to a
 * {@link ZoomFeatureSource}.
 */
public final class FeatureOverlayRenderer extends BaseOverlayRenderer {
    @Nullable
    public OverlayFeatureConverter converter;
    public float scale = 1;

    public FeatureOverlayRenderer() {
        super(new ZoomFeatureSource());
    }

    @Override
    public final void renderOverlays(Iterable<? extends Overlay> newOverlays) {
        // Without a converter nothing can be built, so this is a no-op until one is assigned;
        // reset() clears it again.
        if (converter == null) {
            return;
        }

        for (Overlay overlay : newOverlays) {
            if (overlay instanceof OverlayGroup) {
                // Groups are flattened recursively, so only leaf overlays ever produce features.
                renderOverlays(((OverlayGroup) overlay).getOverlays());
            } else {
                // A dirty overlay bypasses the cache so its feature is rebuilt with the current
                // scale; a clean one reuses its cached feature.
                Feature feature = overlay.isDirty() ? null : featureCache.get(overlay);
                if (feature == null) {
                    feature = converter.convert(overlay, scale);
                    featureCache.put(overlay, feature);
                }

                source.addFeature(feature);
            }

            // This runs for groups as well as leaves, so a rendered group and all its children end
            // up clean.
            overlay.clearDirty();
        }
    }

    /**
     * After this call, renderOverlays and updateFeatures do nothing until a new converter is
     * assigned.
     */
    public final void reset() {
        source.style = null;
        source.features.clear();
        featureCache.clear();
        converter = null;
    }

    /**
     * See {@link #updateDirtyFeatures(OverlayFeatureConverter, List)}
     * @param overlays the overlays
     * @return true if something changed
     */
    public final boolean updateFeatures(@NonNull ArrayList<Overlay> overlays) {
        if (converter == null) {
            return false;
        }
        return updateDirtyFeatures(converter, overlays);
    }

    /**
     * For dirty overlays, replace their respective source features in the cache and in
     * the underlying source.
     *
     * @return true if something changed
     */
    public final boolean updateDirtyFeatures(@NonNull OverlayFeatureConverter converter, @NonNull List<Overlay> overlays) {
        boolean changed = false;
        for (Overlay overlay : overlays) {
            if (!overlay.isDirty()) {
                continue;
            }

            if (overlay instanceof OverlayGroup) {
                // The children are updated with the same converter. A dirty group counts as a
                // change whatever the children report.
                updateDirtyFeatures(converter, (List) ((OverlayGroup) overlay).getOverlays());
            } else {
                Feature feature = converter.convert(overlay, scale);
                Feature oldFeature = featureCache.put(overlay, feature);
                List<Feature> features = source.features;
                // The feature is replaced in place, so its position in the source list is kept. If
                // the old feature was never added to the source, only the cache changes.
                int oldIndex = features.indexOf(oldFeature);
                if (oldIndex >= 0) {
                    features.set(oldIndex, feature);
                }
            }
            // Groups are cleared as well as leaves, so a dirty group is walked only once.
            overlay.clearDirty();
            changed = true;
        }

        return changed;
    }
}
