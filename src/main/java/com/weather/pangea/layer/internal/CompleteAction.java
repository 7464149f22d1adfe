/*
 * When run, calls onComplete on the emitter given at construction, which ends that emitter's
 * observable for its subscriber.
 */
package com.weather.pangea.layer.internal;

import io.reactivex.ObservableEmitter;

import io.reactivex.functions.Action;

/**
 * Completes the given ObservableEmitter when run.
 */
public final class CompleteAction implements Action {
    public final ObservableEmitter emitter;

    public CompleteAction(ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void run() {
        emitter.onComplete();
    }
}
