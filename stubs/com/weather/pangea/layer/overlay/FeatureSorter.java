/*
 * Stand-in for the map SDK's feature sort interface (the SDK can't be had here): the drawing
 * order of the features.
 */
package com.weather.pangea.layer.overlay;

import com.weather.pangea.model.feature.Feature;

import java.util.Collection;
import java.util.List;

public interface FeatureSorter {
    List<Feature> sortFeatures(Collection<Feature> features);
}
