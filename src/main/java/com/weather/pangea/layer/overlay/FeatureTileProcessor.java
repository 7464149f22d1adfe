package com.weather.pangea.layer.overlay;

import com.weather.pangea.dal.RequestTime;
import com.weather.pangea.geom.ScreenBounds;
import com.weather.pangea.internal.Preconditions;
import com.weather.pangea.layer.Layer;
import com.weather.pangea.layer.data.LayerTimeInfo;
import com.weather.pangea.layer.data.managed.LayerTile;
import com.weather.pangea.layer.data.managed.OnScreenLayerTiles;
import com.weather.pangea.layer.data.managed.TiledLayerProcessor;
import com.weather.pangea.model.feature.Feature;

import billing.SubscriptionQueryListener;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Collection;

/**
 * Sends tile features to featureHandler. Work runs only once both tiles and time info have
 * arrived, and again whenever either one changes afterwards.
 */
public final class FeatureTileProcessor implements TiledLayerProcessor<Collection<Feature>> {

    public final FeatureHandler featureHandler;
    public final FeatureValidator featureValidator;
    public final FeatureTimeDedupper timeDedupper;

    // Layer and time are initially null, making it impossible to send or process any updates
    public Layer layer;
    public LayerTimeInfo timeInfo;
    public OnScreenLayerTiles<Collection<Feature>> currentTiles;

    public FeatureTileProcessor(final FeatureHandler featureHandler,
                                final FeatureValidator featureValidator,
                                final FeatureTimeDedupper timeDedupper) {
        this.featureHandler = Preconditions.checkNotNull(featureHandler, "featureHandler can not be null");
        this.featureValidator = Preconditions.checkNotNull(featureValidator, "featureValidator can not be null");
        this.timeDedupper = Preconditions.checkNotNull(timeDedupper, "featureTimeDedupper can not be null");
    }

    /**
     * Only the LayerTimeInfo passed to setTime drives processing, so this list is not stored.
     */
    @Override
    public final void setLayerTimes(final Collection<RequestTime> times) {
        // Layer times are ignored
    }

    @Override
    public final void setScreenBounds(final ScreenBounds screenBounds) {
        this.featureHandler.setScreenBounds(screenBounds);
    }

    @Override
    public final void setCurrentTiles(final OnScreenLayerTiles<Collection<Feature>> tiles) {
        this.currentTiles = Preconditions.checkNotNull(tiles, "tiles cannot be null");
        // When new tiles are loaded, we should process them if we already have time info
        LayerTimeInfo currentTimeInfo = this.timeInfo;
        if (currentTimeInfo != null) {
            // Tiles that arrive before any setTime call are only stored, and are processed when
            // time info first arrives.
            processTiles(tiles, currentTimeInfo);
        }
    }

    @Override
    public final void setTime(final LayerTimeInfo timeInfo) {
        this.timeInfo = Preconditions.checkNotNull(timeInfo, "timeInfo cannot be null");
        // When new time info is set, we should process the current tiles if we already have any
        OnScreenLayerTiles<Collection<Feature>> tiles = this.currentTiles;
        if (tiles != null) {
            // Both setters funnel into processTiles, so a change to either input reprocesses with
            // the latest value of the other.
            processTiles(tiles, timeInfo);
        }
    }

    /**
     * Blocks the calling thread until the de-duplicated features are ready, then passes them to
     * featureHandler. Fails if layer has not been set.
     */
    public final void processTiles(final OnScreenLayerTiles<Collection<Feature>> onScreenTiles,
                                   final LayerTimeInfo timeInfo) {
        // Mark the target tiles as added
        for (LayerTile<Collection<Feature>> tile : onScreenTiles.getTargetTiles()) {
            tile.markAdded();
        }
        // Build the feature stream from the on-screen tiles: tiles with data, coarser zooms
        // first, each expanded to its features
        Observable<Feature> featureData = Observable.fromIterable(onScreenTiles.getTilesWithPlaceholders())
                .filter(tile -> tile.getData() != null)
                .sorted((first, second) -> Integer.compare(first.getTile().zoom, second.getTile().zoom))
                .flatMapIterable(LayerTile::getData);

        // Read once so the range filter and the de-duplication use the same time.
        long animationTime = timeInfo.getAnimationTime();
        Preconditions.checkState(layer != null, "Layer must be set before any updates");
        RequestTime timeToRequest = timeInfo.getTimeToRequest();
        // The range filter applies only when the request carries a time range. Without one, every
        // feature passes through to de-duplication.
        if (timeToRequest != null && timeToRequest.getTimeRange() != null) {
            // If this is time range request, filter to only allow the data that should be presented for the current time
            featureData = featureData.filter(new SubscriptionQueryListener(this, animationTime));
        }

        Single<Collection<Feature>> deDupedFeatureData = featureData.toList()
                .map(features -> timeDedupper.deduplicate(features, animationTime));

        // Wait for the de-duplicated features on the calling thread. An error raised anywhere in
        // the stream is rethrown here, on the calling thread, instead of updating features.
        Collection<Feature> dedupedFeatures = deDupedFeatureData.blockingGet();
        // Uses the layer field as it stands now, after the stream has finished.
        featureHandler.updateFeatures(dedupedFeatures, this.layer);
    }
}
