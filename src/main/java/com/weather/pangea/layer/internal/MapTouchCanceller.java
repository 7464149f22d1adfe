/*
 * When cancelled, calls MapTouchResultEventStream.cancelSubscription with the stream, map event
 * key and disposable captured at construction. This hands the stream back the exact key and
 * disposable tied to that subscription.
 */
package com.weather.pangea.layer.internal;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Cancellable;

/**
 * Hands its key and disposable back to the stream when cancelled.
 */
public final class MapTouchCanceller implements Cancellable {
    public final Object key;
    public final Disposable disposable;
    public final MapTouchResultEventStream stream;

    public MapTouchCanceller(MapTouchResultEventStream stream, Object mapEventKey, Disposable disposable) {
        this.stream = stream;
        this.key = mapEventKey;
        this.disposable = disposable;
    }

    @Override
    public final void cancel() {
        MapTouchResultEventStream.cancelSubscription(stream, key, disposable);
    }
}
