/*
 * Stand-in for the map SDK's feature handler (the SDK can't be had here).
 */
package com.weather.pangea.layer.overlay;

import com.weather.pangea.geom.ScreenBounds;
import com.weather.pangea.layer.Layer;
import com.weather.pangea.model.feature.Feature;

import java.util.Collection;

public class FeatureHandler {
    public ScreenBounds screenBounds;
    public Collection<Feature> features;
    public Layer layer;

    public void setScreenBounds(ScreenBounds screenBounds) {
        this.screenBounds = screenBounds;
    }

    public void updateFeatures(Collection<Feature> features, Layer layer) {
        this.features = features;
        this.layer = layer;
    }
}
