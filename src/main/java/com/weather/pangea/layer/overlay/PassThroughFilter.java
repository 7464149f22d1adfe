/*
 * Time dedupper that filters nothing: it ignores the playback time and returns the very collection
 * it received.
 */
package com.weather.pangea.layer.overlay;

import com.weather.pangea.model.feature.Feature;

import java.util.Collection;

public final class PassThroughFilter implements FeatureTimeDedupper {
    public PassThroughFilter() {}

    @Override
    public final Collection<Feature> deduplicate(final Collection<Feature> features, final long playbackTime) {
        return features;
    }
}
