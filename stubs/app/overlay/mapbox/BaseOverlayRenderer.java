/*
 * Stand-in for the map SDK's base overlay renderer (the SDK can't be had here): the source the
 * overlay features go to, and the feature made for each overlay.
 */
package app.overlay.mapbox;

import com.mapbox.geojson.Feature;
import com.weather.pangea.model.overlay.Overlay;

import java.util.WeakHashMap;

public abstract class BaseOverlayRenderer {
    public final ZoomFeatureSource source;
    public final WeakHashMap<Overlay, Feature> featureCache = new WeakHashMap<>();

    protected BaseOverlayRenderer(ZoomFeatureSource source) {
        this.source = source;
    }

    public abstract void renderOverlays(Iterable<? extends Overlay> overlays);
}
