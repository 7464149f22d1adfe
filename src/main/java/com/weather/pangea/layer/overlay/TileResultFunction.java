/*
 * Pipeline stage that swaps the features of each tile result for pooled instances before handing
 * the list to another function. Each element goes through a TileResultMapper that reaches this
 * function's pool, and the mapped list, in input order, is passed to the wrapped function, whose
 * result is returned unchanged. The pool and the wrapped function are both required non-null.
 */
package com.weather.pangea.layer.overlay;

import com.weather.pangea.dal.TileResult;
import com.weather.pangea.internal.Preconditions;
import com.weather.pangea.model.feature.Feature;
import com.weather.pangea.util.CollectionUtils;
import com.weather.pangea.util.Function;

import java.util.Collection;
import java.util.List;

/**
 * A wrapper function that replaces the features of each completed {@link TileResult} with their
 * pooled instances and passes the resulting {@link Collection} to the wrapped function.
 */
public final class TileResultFunction implements Function {
    public final FeaturePool featurePool;
    public final Function<Collection<TileResult<Collection<Feature>>>,
                            Collection<TileResult<Collection<Feature>>>> wrappedFunction;

    public TileResultFunction(final FeaturePool featurePool, final Function<Collection<TileResult<Collection<Feature>>>,
                    Collection<TileResult<Collection<Feature>>>> wrappedFunction) {
        this.featurePool = Preconditions.checkNotNull(featurePool, "featurePool can not be null");
        this.wrappedFunction = Preconditions.checkNotNull(wrappedFunction, "wrappedFunction can not be null");
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object apply(final Object input) {
        // This cast checks only the raw Collection type; elements are cast when the mapper reads
        // them.
        final Collection<TileResult<Collection<Feature>>> inputCollection =
                (Collection<TileResult<Collection<Feature>>>) input;

        final List<TileResult<Collection<Feature>>> interned =
                CollectionUtils.mapList(inputCollection, new TileResultMapper(this));
        return wrappedFunction.apply(interned);
    }
}
