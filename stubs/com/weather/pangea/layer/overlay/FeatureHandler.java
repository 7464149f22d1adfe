/*
 * Stand-in for the map SDK's feature handler (the SDK can't be had here): it keeps a feature
 * layer's features in the registry, feeds them with the screen viewport into the overlay
 * pipeline, answers hit tests through the renderer, and turns the layer's touch results into
 * feature and overlay touch events (a feature is touched when its styled overlay is).
 */
package com.weather.pangea.layer.overlay;

import android.graphics.RectF;

import com.weather.pangea.event.FeatureLongTouchedEvent;
import com.weather.pangea.event.FeatureTouchedEvent;
import com.weather.pangea.event.OverlayLongTouchedEvent;
import com.weather.pangea.event.OverlayTouchedEvent;
import com.weather.pangea.geom.LatLngBounds;
import com.weather.pangea.geom.ScreenBounds;
import com.weather.pangea.layer.Layer;
import com.weather.pangea.layer.internal.MapTouchResultEventStream;
import com.weather.pangea.model.feature.Feature;
import com.weather.pangea.model.overlay.Overlay;
import com.weather.pangea.render.overlay.OverlayRenderer;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class FeatureHandler {
    public MapTouchResultEventStream mapTouchResultEventStream;
    public final FeatureRegistry featureRegistry;
    public final OverlayPipeline overlayPipeline;
    public final OverlayRenderer renderer;
    public ScreenBounds screenBounds;

    public FeatureHandler(FeatureRegistry featureRegistry, OverlayPipeline overlayPipeline, OverlayRenderer renderer) {
        this.featureRegistry = featureRegistry;
        this.overlayPipeline = overlayPipeline;
        this.renderer = renderer;
    }

    public void release() {
        overlayPipeline.filterPipeline.subscription.dispose();
        overlayPipeline.stylePipeline.styleDisposable.dispose();
        featureRegistry.clearFeatures();
    }

    public void setScreenBounds(ScreenBounds screenBounds) {
        this.screenBounds = screenBounds;
        overlayPipeline.stylePipeline.screenBounds = screenBounds;
        overlayPipeline.filterPipeline.filterSubject.onNext(screenBounds);
        processFeatures(featureRegistry.features.keySet());
    }

    /** Replaces the registered features with these and runs them through the pipeline. */
    public void updateFeatures(Collection<Feature> features, Layer layer) {
        featureRegistry.clearFeatures();
        featureRegistry.addFeatures(features);
        processFeatures(features);
    }

    public void processFeatures(Iterable<Feature> features) {
        List<Feature> input = new ArrayList<>();
        for (Feature feature : features) {
            input.add(feature);
        }
        overlayPipeline.filterPipeline.inputSubject.onNext(new FeaturePipeline.Input(input,
                screenBounds == null ? null : new ScreenViewport(screenBounds)));
    }

    public Collection<Feature> findFeaturesAt(LatLngBounds latLngBounds) {
        List<Feature> found = new ArrayList<>();
        for (Feature feature : featureRegistry.features.keySet()) {
            if (feature.intersects(latLngBounds)) {
                found.add(feature);
            }
        }
        return found;
    }

    public Overlay findOverlayTouchedAt(RectF screenBounds) {
        return renderer.isVisible() ? renderer.getOverlayTouchedAt(screenBounds, 0f) : null;
    }

    public List<Overlay> findOverlaysAt(RectF screenBounds) {
        return renderer.isVisible() ? renderer.getOverlaysAt(screenBounds, 0f) : Collections.<Overlay>emptyList();
    }

    public Observable<FeatureTouchedEvent> getFeatureTouchStream() {
        return mapTouchResultEventStream.getTouchStream()
                .filter(event -> featureOf(event.getOverlay()) != null)
                .map(event -> new FeatureTouchedEvent(featureOf(event.getOverlay()), event.getTouchEvent()));
    }

    public Observable<FeatureLongTouchedEvent> getFeatureLongTouchStream() {
        return mapTouchResultEventStream.getLongTouchStream()
                .filter(event -> featureOf(event.getOverlay()) != null)
                .map(event -> new FeatureLongTouchedEvent(featureOf(event.getOverlay()), event.getTouchEvent()));
    }

    public Observable<OverlayTouchedEvent> getOverlayTouchStream() {
        return mapTouchResultEventStream.getTouchStream()
                .filter(event -> event.getOverlay() != null)
                .map(event -> new OverlayTouchedEvent(event.getOverlay(), event.getTouchEvent()));
    }

    public Observable<OverlayLongTouchedEvent> getOverlayLongTouchStream() {
        return mapTouchResultEventStream.getLongTouchStream()
                .filter(event -> event.getOverlay() != null)
                .map(event -> new OverlayLongTouchedEvent(event.getOverlay(), event.getTouchEvent()));
    }

    private Feature featureOf(Overlay overlay) {
        if (overlay != null) {
            for (Feature feature : featureRegistry.features.keySet()) {
                if (feature.getOverlay() == overlay) {
                    return feature;
                }
            }
        }
        return null;
    }
}
