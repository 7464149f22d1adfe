/*
 * Per-tile step of feature pooling. A complete tile result becomes a new TileResult with the same
 * download info and status, whose data is the list of pooled instances. A result in any other
 * status is returned as the same object, and its data is never read.
 */
package com.weather.pangea.layer.overlay;

import com.weather.pangea.dal.TileResult;
import com.weather.pangea.model.feature.Feature;
import com.weather.pangea.util.CollectionUtils;
import com.weather.pangea.util.NullableFunction;

import java.util.Collection;
import java.util.List;

/**
 * Replaces the features of a completed {@link TileResult} with their pooled instances.
 */
public final class TileResultMapper implements NullableFunction {
    public final TileResultFunction owner;

    public TileResultMapper(TileResultFunction owner) {
        this.owner = owner;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object apply(final Object input) {
        final TileResult<Collection<Feature>> tileResult = (TileResult<Collection<Feature>>) input;
        final TileResult<Collection<Feature>> result;
        // Only complete tiles have getTileData read and interned.
        if (tileResult.getStatus() == TileResult.Status.COMPLETE) {
            // If the tile has downloaded modify the TileResult's data with interned features.
            final List<Feature> interned =
                    CollectionUtils.mapList(tileResult.getTileData(), new FeatureInterner(owner.featurePool));
            result = new TileResult<>(tileResult.getTileDownloaded(), tileResult.getStatus(), interned);
        } else {
            result = tileResult;
        }
        return result;
    }
}
