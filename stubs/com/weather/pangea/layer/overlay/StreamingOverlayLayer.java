/*
 * Stand-in for the map SDK's overlay layer fed by a data stream (the SDK can't be had here): each
 * batch of features is styled into the layer's overlays.
 */
package com.weather.pangea.layer.overlay;

import com.weather.pangea.model.feature.Feature;
import com.weather.pangea.model.overlay.Overlay;

import java.util.Collection;
import java.util.List;

public abstract class StreamingOverlayLayer extends BaseOverlayLayer {
    protected StreamingOverlayLayer(AbstractOverlayLayerBuilder<?, ?> builder) {
        super(builder);
    }

    protected abstract List<Overlay> styleFeatures(Collection<Feature> features);

    public static void onFeaturesUpdated(StreamingOverlayLayer layer, Collection<Feature> features) {
        layer.overlaysSet.setOverlays(layer.styleFeatures(features));
        layer.update();
    }
}
