/*
 * Routes an accepted value by the kind code. Kind 0 passes a map to the data layer's static map
 * handler. Any other kind pushes a loading state into a BehaviorSubject, which then replays it as
 * the latest state to new subscribers.
 */
package com.weather.pangea.layer.data;

import com.weather.pangea.layer.LayerLoadingState;

import io.reactivex.subjects.BehaviorSubject;

import java.util.Map;

import io.reactivex.functions.Consumer;

/**
 * Generic consumer that delegates to a method on another object.
 */
public final class LayerDataConsumer implements Consumer {
    public final Object target;
    public final int kind;

    public LayerDataConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object v) {
        switch (kind) {
        case(0):  AbstractDataLayer.handleDataMap((AbstractDataLayer) target, (Map) v);
            break;
        default:  ((BehaviorSubject) target).onNext((LayerLoadingState) v);
            break;
        
        }
    }
}
