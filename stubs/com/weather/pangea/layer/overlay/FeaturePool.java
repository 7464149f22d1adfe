/*
 * Stand-in for the map SDK's feature pool (the SDK can't be had here): one held instance per
 * equal feature, neither keys nor instances kept alive by the pool.
 */
package com.weather.pangea.layer.overlay;

import com.weather.pangea.model.feature.Feature;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public final class FeaturePool {
    public final Map<Feature, WeakReference<Feature>> featureReferences = new WeakHashMap<>();
}
