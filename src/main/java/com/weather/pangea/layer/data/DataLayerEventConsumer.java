/*
 * Turns one RxJava Consumer into one of three callbacks, chosen by the kind code fixed at
 * construction. Kind 0 passes a collection of layer times to a data layer. Kind 1 passes a map
 * touch event to a popup coordinator. Any other kind passes a loading state to a map layer
 * renderer.
 */
package com.weather.pangea.layer.data;

import com.weather.pangea.event.MapTouchEvent;
import com.weather.pangea.layer.LayerLoadingState;
import com.weather.pangea.popup.PopupCoordinator;
import com.weather.pangea.render.map.AbstractMapLayerRenderer;

import java.util.Collection;

import io.reactivex.functions.Consumer;

/**
 * These consumers delegate to a method of the target, passing in the value handled by the consumer.
 */
public final class DataLayerEventConsumer implements Consumer {
    public final Object target;
    /**
     * The target must be the type its kind expects, or accept throws ClassCastException.
     */
    public final int kind;

    public DataLayerEventConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object v) {
        switch (kind) {
        case(0):  ((AbstractDataLayer) target).onLayerTimesChange((Collection) v);
            break;
        case(1):  PopupCoordinator.handleMapTouch((PopupCoordinator) target, (MapTouchEvent) v);
            break;
        default:  AbstractMapLayerRenderer.handleLoadingState((AbstractMapLayerRenderer) target, (LayerLoadingState) v);
            break;

        }
    }
}
