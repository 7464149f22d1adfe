/*
 * Layer that turns registered features into overlays by delegating almost all work to a
 * FeatureHandler: hit-tests, feature and overlay touch streams, lookups by bounds, reprocessing
 * and restyling. The constructor builds a touch result stream tied to the layer's destroy
 * completable and hands it to the handler. Camera changes push new screen bounds into the handler
 * before the base class sees the event. Destroy releases the handler first and then runs the base
 * teardown.
 */
package com.weather.pangea.layer.overlay;

import android.graphics.RectF;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import com.weather.pangea.event.CameraChangedEvent;
import com.weather.pangea.event.FeatureLongTouchedEvent;
import com.weather.pangea.event.FeatureTouchedEvent;
import com.weather.pangea.event.OverlayLongTouchedEvent;
import com.weather.pangea.event.OverlayTouchedEvent;
import com.weather.pangea.geom.LatLngBounds;
import com.weather.pangea.geom.ScreenBounds;
import com.weather.pangea.internal.Preconditions;
import com.weather.pangea.layer.AbstractLayer;
import com.weather.pangea.layer.data.AbstractLayerBuilder;
import com.weather.pangea.layer.internal.MapTouchResultEventStream;
import com.weather.pangea.model.feature.Feature;
import com.weather.pangea.model.overlay.Overlay;
import com.weather.pangea.render.overlay.OverlayRenderer;

import io.reactivex.Observable;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * FeatureOverlayLayer is a layer that provides {@link Overlay}s from input {@link Feature}s. See
 * {@link AbstractLayer} for more details about Layer life cycle.
 */
@SuppressWarnings("WeakerAccess")
@MainThread
public abstract class FeatureOverlayLayer extends AbstractLayer<OverlayRenderer> implements FeatureLayer {
    /**
     * Shared with subclasses; its registry map's key set is the source of the layer's feature
     * list.
     */
    protected final FeatureHandler featureHandler;

    public FeatureOverlayLayer(final AbstractLayerBuilder<OverlayRenderer, ?, ?> builder,
                               final FeatureHandler featureHandler) {
        super(builder);

        this.featureHandler = featureHandler;
        final MapTouchResultEventStream mapTouchResultEventStream = new MapTouchResultEventStream(
                getDestroyCompletable(),
                builder.getPangeaConfig().getEventBus(),
                this);
        // The handler gets the stream by field assignment, so its touch streams rely on this
        // constructor having run.
        featureHandler.mapTouchResultEventStream =
                Preconditions.checkNotNull(mapTouchResultEventStream, "mapTouchResultEventStream cannot be null");
    }

    @Override
    public void destroy() {
        featureHandler.release();

        super.destroy();
    }

    @Override
    public void update() {
        renderer.processUpdates();
    }

    /**
     * Gets all currently registered features
     * @return iterable of currently registered features
     */
    public Iterable<Feature> getAllFeatures() {
        // A read-only view over the registry's live key set, not a snapshot, so later adds and
        // clears show through it.
        return Collections.unmodifiableSet(featureHandler.featureRegistry.features.keySet());
    }

    @Override
    public Collection<Feature> findFeaturesAt(final LatLngBounds latLngBounds) {
        return featureHandler.findFeaturesAt(latLngBounds);
    }

    //Invoked from UI thread
    @Override
    @Nullable
    public Overlay findOverlayTouchedAt(final RectF screenBounds) {
        return featureHandler.findOverlayTouchedAt(screenBounds);
    }

    @Override
    public List<Overlay> findOverlaysAt(RectF screenBounds) {
        return featureHandler.findOverlaysAt(screenBounds);
    }

    @Override
    public Observable<FeatureTouchedEvent> getFeatureTouchStream() {
        return featureHandler.getFeatureTouchStream();
    }

    @Override
    public Observable<FeatureLongTouchedEvent> getFeatureLongTouchStream() {
        return featureHandler.getFeatureLongTouchStream();
    }

    @Override
    public Observable<OverlayTouchedEvent> getOverlayTouchStream() {
        return featureHandler.getOverlayTouchStream();
    }

    @Override
    public Observable<OverlayLongTouchedEvent> getOverlayLongTouchStream() {
        return featureHandler.getOverlayLongTouchStream();
    }

    @Override
    public void updateOverlays() {
        // Every registered feature is fed back through the handler, not just new ones.
        featureHandler.processFeatures(getAllFeatures());
    }

    @Override
    public void restyle() {
        // Restyling clears cluster styles and each feature's overlay, then pushes the features
        // through the filter pipeline again.
        featureHandler.overlayPipeline.restyleFeatures(getAllFeatures());
    }

    @Override
    public void rerender() {
        // Rebuild the filter pipeline's subscription from scratch
        final FeaturePipeline filterPipeline = featureHandler.overlayPipeline.filterPipeline;
        // The old chain is disposed before the new one is built, so two chains never feed the
        // filter output at once. Because the inputs are BehaviorSubjects, the new chain picks up
        // the latest restyle and input values right away.
        filterPipeline.subscription.dispose();
        filterPipeline.setUpPipeline();
    }

    @Override
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onCameraChanged(final CameraChangedEvent cameraChangedEvent) {
        final ScreenBounds screenBounds = cameraChangedEvent.getScreenBounds();
        // Bounds reach the handler before the base class handles the event.
        featureHandler.setScreenBounds(screenBounds);
        super.onCameraChanged(cameraChangedEvent);
    }

    /**
     * Returns an unmodifiable view of all Features associated with this Layer.
     */
    @Override
    public Collection<Feature> getFeatures() {
        // Same live view as getAllFeatures, typed as a Collection.
        return Collections.unmodifiableSet(featureHandler.featureRegistry.features.keySet());
    }
}
