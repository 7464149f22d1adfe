/*
 * Stand-in for the map SDK's feature styling interface (the SDK can't be had here).
 */
package com.weather.pangea.layer.overlay;

import com.weather.pangea.geom.ScreenBounds;
import com.weather.pangea.model.feature.Feature;
import com.weather.pangea.model.overlay.Overlay;

import java.util.Collection;
import java.util.List;

public interface FeatureStyler {
    List<Overlay> styleFeatures(Collection<Feature> features, ScreenBounds screenBounds);
}
