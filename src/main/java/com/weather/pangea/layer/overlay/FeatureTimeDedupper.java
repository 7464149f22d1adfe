package com.weather.pangea.layer.overlay;

import com.weather.pangea.model.feature.Feature;

import java.util.Collection;

/**
 * Simple interface for handling the de-duplication of overlay features for a given time.
 */
public interface FeatureTimeDedupper {

    /**
     * Given a set of features for a given time, de-dup any features that should only be present
     * once in the final results
     *
     * @param features the feature results
     * @param requestTimeMillis the time to de-duplicate for
     * @return the features with duplicates removed
     */
    Collection<Feature> deduplicate(Collection<Feature> features, long requestTimeMillis);
}
