package com.weather.pangea.layer.overlay;

import com.weather.pangea.model.feature.Feature;

import java.util.Collection;
import java.util.List;

public final class TimeFilterFunction implements io.reactivex.functions.Function {

    public final FeatureTileProcessor filter;
    public final long validTime;

    public TimeFilterFunction(final FeatureTileProcessor filter, final long validTime) {
        this.filter = filter;
        this.validTime = validTime;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object apply(final Object obj) {

        // The input must be a List, or the cast fails. validTime is passed as the dedupper's
        // playback time, and the result may be the input itself.
        final Collection<Feature> rawFeatures = (List<Feature>) obj;
        final Collection<Feature> selectedFeatures =
                filter.timeDedupper.deduplicate
                        (rawFeatures, validTime);

        return selectedFeatures;
    }
}
