/*
 * Stand-in for the map SDK's choropleth layer fed by a data stream (the SDK can't be had here):
 * each batch of boundary features replaces the handler's and rebuilds the regions.
 */
package com.weather.pangea.layer.choropleth;

import com.weather.pangea.model.feature.Feature;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class StreamingChoroplethLayer extends StandardChoroplethLayer {
    public StreamingChoroplethLayer(AbstractChoroplethLayerBuilder<?, ?> builder) {
        super(builder);
    }

    public static void onFeaturesUpdated(StreamingChoroplethLayer layer, Collection<Feature> features) {
        layer.featureHandler.features = Collections.unmodifiableList(new ArrayList<>(features));
        layer.featureHandler.updateRegions();
    }
}
