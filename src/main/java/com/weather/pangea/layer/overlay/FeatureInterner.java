/*
 * Maps a feature to one shared instance equal to it, so equal features arriving separately resolve
 * to a single object. Lookup and insert happen together under a lock on the pool's reference map,
 * and entries hold weak references, so a pooled instance can be reclaimed once nothing else refers
 * to it; the next equal feature then takes its place.
 */
package com.weather.pangea.layer.overlay;

import com.weather.pangea.model.feature.Feature;
import com.weather.pangea.util.NullableFunction;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class FeatureInterner implements NullableFunction {
    public final FeaturePool pool;

    public FeatureInterner(FeaturePool pool) {
        this.pool = pool;
    }

    @Override
    public final Object apply(final Object input) {
        final FeaturePool pool = this.pool;
        Feature feature = (Feature) input;
        // Return the pooled instance equal to the input, pooling the input if none is held
        synchronized (pool.featureReferences) {
            final Reference reference = (WeakReference) pool.featureReferences.get(feature);
            final Feature pooledFeature;
            if (reference == null) {
                pooledFeature = null;
            } else {
                pooledFeature = (Feature) reference.get();
            }
            // A missing entry and a cleared reference are both treated as absent; in that case the
            // input itself becomes the pooled instance and is returned.
            if (pooledFeature == null) {
                pool.featureReferences.put(feature, new WeakReference<>(feature));
            } else {
                feature = pooledFeature;
            }
            return feature;
        }
    }
}
