/*
 * Dispatches a value from an RxJava stream to one of three fixed destinations chosen by kind,
 * casting both the shared target and the value to the types that destination expects.
 */
package com.weather.pangea.event;

import com.weather.pangea.layer.LayerLoadingState;
import com.weather.pangea.layer.data.AbstractDataLayer;
import com.weather.pangea.layer.data.managed.OnScreenLayerTiles;
import com.weather.pangea.layer.data.managed.TiledLayerProcessor;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.functions.Consumer;

/**
 * Forwards a value by kind. Kind 0 posts it on the EventBus, 1 reports a loading-state
 * change, and any other kind sets the processor's current tiles.
 */
public final class ForwardingConsumer implements Consumer {

    public final int kind;

    public final Object target;

    public ForwardingConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        // The target's type must agree with kind: any kind other than 0 or 1 casts the target to
        // TiledLayerProcessor and the value to OnScreenLayerTiles, so a mismatched pair throws
        // ClassCastException.
        switch (kind) {
            case 0:
                EventBus eventBus = (EventBus) target;
                eventBus.post(value);
                return;
            case 1:
                AbstractDataLayer layer = (AbstractDataLayer) target;
                AbstractDataLayer.onLoadingStateChanged(layer, (LayerLoadingState) value);
                return;
            default:
                TiledLayerProcessor processor = (TiledLayerProcessor) target;
                processor.setCurrentTiles((OnScreenLayerTiles) value);
                return;
        }
    }
}
