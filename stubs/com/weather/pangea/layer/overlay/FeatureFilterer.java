/*
 * Stand-in for the map SDK's feature filter interface (the SDK can't be had here).
 */
package com.weather.pangea.layer.overlay;

import com.weather.pangea.model.feature.Feature;

import java.util.Collection;

public interface FeatureFilterer {
    Collection<Feature> filterFeatures(ScreenViewport viewport, Collection<Feature> features);
}
