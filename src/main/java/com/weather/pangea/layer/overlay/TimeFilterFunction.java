/*
 * Rx function that reduces a feature list to the items the processor's time dedupper keeps for the
 * valid time fixed at construction.
 */
package com.weather.pangea.layer.overlay;

import com.weather.pangea.model.feature.Feature;

import java.util.Collection;
import java.util.List;

public final class TimeFilterFunction implements io.reactivex.functions.Function {

    public final FeatureTileProcessor processor;
    public final long validTime;

    public TimeFilterFunction(final FeatureTileProcessor processor, final long validTime) {
        this.processor = processor;
        this.validTime = validTime;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object apply(final Object input) {

        // The input must be a List of features; this cast is the only check.
        final Collection<Feature> rawFeatures = (List<Feature>) input;
        // With PassThroughFilter as the dedupper the same list comes back unchanged.
        return processor.timeDedupper.deduplicate(rawFeatures, validTime);
    }
}
