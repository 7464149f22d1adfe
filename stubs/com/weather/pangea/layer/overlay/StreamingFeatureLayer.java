/*
 * Stand-in for the map SDK's feature layer fed by a data stream (the SDK can't be had here): each
 * batch of features replaces the layer's features. Batches reach it through a RenderConsumer.
 */
package com.weather.pangea.layer.overlay;

import com.weather.pangea.layer.data.AbstractLayerBuilder;
import com.weather.pangea.model.feature.Feature;
import com.weather.pangea.render.RenderConfigurable;
import com.weather.pangea.render.overlay.OverlayRenderer;

import java.util.Collection;

public abstract class StreamingFeatureLayer extends FeatureOverlayLayer implements RenderConfigurable {
    protected StreamingFeatureLayer(AbstractLayerBuilder<OverlayRenderer, ?, ?> builder,
                                    FeatureHandler featureHandler) {
        super(builder, featureHandler);
    }

    public static void handleFeatures(StreamingFeatureLayer layer, Collection<Feature> features) {
        layer.featureHandler.updateFeatures(features, layer);
    }
}
