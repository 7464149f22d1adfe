/*
 * Stand-in for the map SDK's touch result stream of a layer (the SDK can't be had here): the tap
 * and long-press results posted on the event bus, until the layer is destroyed.
 */
package com.weather.pangea.layer.internal;

import com.weather.pangea.event.MapLongTouchedResultEvent;
import com.weather.pangea.event.MapTouchedResultEvent;
import com.weather.pangea.layer.Layer;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class MapTouchResultEventStream {
    private final PublishSubject<MapTouchedResultEvent> touches = PublishSubject.create();
    private final PublishSubject<MapLongTouchedResultEvent> longTouches = PublishSubject.create();

    public MapTouchResultEventStream(Completable destroyCompletable, EventBus eventBus, Layer layer) {
        eventBus.register(this);
        destroyCompletable.subscribe(() -> {
            eventBus.unregister(this);
            touches.onComplete();
            longTouches.onComplete();
        });
    }

    @Subscribe
    public void onMapTouched(MapTouchedResultEvent event) {
        touches.onNext(event);
    }

    @Subscribe
    public void onMapLongTouched(MapLongTouchedResultEvent event) {
        longTouches.onNext(event);
    }

    public Observable<MapTouchedResultEvent> getTouchStream() {
        return touches;
    }

    public Observable<MapLongTouchedResultEvent> getLongTouchStream() {
        return longTouches;
    }

    /** Ends one subscriber's subscription, made under the key. */
    public static void cancelSubscription(MapTouchResultEventStream stream, Object key, Disposable disposable) {
        disposable.dispose();
    }
}
