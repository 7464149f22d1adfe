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

import ef.h0_2;
import ef.w_2;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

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
        // Build the feature stream from the on-screen tiles
        Observable tileSource = Observable.k(onScreenTiles.getTilesWithPlaceholders());
        Observable processedTiles = new ef.m_2<>(tileSource, new androidx.compose.ui.graphics.colorspace.b(16));
        Observable tileListObservable = processedTiles.u().b();
        w_2 tileDataObservable = new w_2<>(tileListObservable,
                new ye.a_2.k_2<>(new com.applovin.exoplayer2.j.l_2(3)));
        Observable featureData = new ef.q_2<>(tileDataObservable, ye.a_2.a)
                .i(new androidx.constraintlayout.core.state.e(11));

        // Read once so the range filter and the de-duplication use the same time.
        long animationTime = timeInfo.getAnimationTime();
        Preconditions.checkState(layer != null, "Layer must be set before any updates");
        RequestTime timeToRequest = timeInfo.getTimeToRequest();
        // The range filter applies only when the request carries a time range. Without one, every
        // feature passes through to de-duplication.
        if (timeToRequest != null && timeToRequest.getTimeRange() != null) {
            // If this is time range request, filter to only allow the data that should be presented for the current time
            featureData = new ef.m_2<>(featureData,
                    feature -> featureValidator.isValidForRange((Feature) feature, animationTime));
        }

        h0_2 featureList = featureData.u();
        Single deDupedFeatureData = new ff.j_2<>(featureList,
                features -> timeDedupper.deduplicate((Collection<Feature>) features, animationTime));

        // Wait for the de-duplicated features on the calling thread
        af.d_2 resultObserver = new af.d_2<>();
        deDupedFeatureData.d(resultObserver);
        if (resultObserver.getCount() != 0L) {
            try {
                resultObserver.await();
            } catch (InterruptedException interruptedException) {
                // On interrupt, the pending subscription is disposed so upstream work stops before
                // the exception is rethrown.
                resultObserver.e = true;
                Disposable disposable = resultObserver.d;
                if (disposable != null) {
                    disposable.dispose();
                }
                throw kf.d_2.a(interruptedException);
            }
        }
        // An error raised anywhere in the stream is rethrown here, on the calling thread, instead
        // of updating features.
        Throwable error = resultObserver.c;
        if (error != null) {
            throw kf.d_2.a(error);
        }
        Collection<Feature> dedupedFeatures = (Collection<Feature>) resultObserver.b;
        // Uses the layer field as it stands now, after the stream has finished.
        featureHandler.updateFeatures(dedupedFeatures, this.layer);
    }
}
