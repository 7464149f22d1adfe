/*
 * Stand-in for the map SDK's base layer (the SDK can't be had here): the renderer from the
 * builder and a completable that completes when the layer is destroyed. Not animating and loaded
 * unless a subclass says otherwise.
 */
package com.weather.pangea.layer;

import com.weather.pangea.event.CameraChangedEvent;
import com.weather.pangea.layer.data.AbstractLayerBuilder;

import io.reactivex.Completable;
import io.reactivex.subjects.CompletableSubject;

public abstract class AbstractLayer<RendererT> implements Layer {
    protected final RendererT renderer;
    private final CompletableSubject destroySubject = CompletableSubject.create();

    protected AbstractLayer(AbstractLayerBuilder<RendererT, ?, ?> builder) {
        this.renderer = builder.getRenderer();
    }

    public Completable getDestroyCompletable() {
        return destroySubject;
    }

    public void destroy() {
        destroySubject.onComplete();
    }

    public void onCameraChanged(CameraChangedEvent cameraChangedEvent) {
    }

    @Override
    public boolean isAnimating() {
        return false;
    }

    @Override
    public LayerLoadingState getLoadingState() {
        return LayerLoadingState.LOADED;
    }
}
