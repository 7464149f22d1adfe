/*
 * Simplest pipeline end: each filtered feature collection is copied into a new ArrayList with no
 * further sorting or clustering, and FeaturePipeline then delivers it on the main thread.
 */
package com.weather.pangea.layer.overlay;

import com.weather.pangea.model.feature.Feature;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collection;

public final class DefaultFeaturePipeline extends FeaturePipeline {
    public DefaultFeaturePipeline(final FeatureFilterer filterer, final FeatureSorter sorter,
                                  final FeatureClusterer clusterer) {
        super(filterer, sorter, clusterer);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Observable buildObservable(final Observable inputObservable) {
        // The copy gives downstream a fresh list per emission, separate from the collection the
        // filterer returned.
        return inputObservable.map(features -> new ArrayList<>((Collection<Feature>) features));
    }
}
