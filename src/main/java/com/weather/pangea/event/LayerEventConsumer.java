/*
 * Routes a value from an RxJava stream to one of four layer or map actions chosen by kind. The
 * target is cast per kind, so it must be an EventBus, ProductInfoRefresher, AnimationPauser or
 * LocationCatalog to match.
 */
package com.weather.pangea.event;

import com.weather.pangea.layer.internal.ProductInfoRefresher;
import com.weather.pangea.map.AnimationPauser;
import com.weather.pangea.map.CameraEventsThrottler;
import com.weather.pangea.mapbox.LocationCatalog;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.functions.Consumer;

public final class LayerEventConsumer implements Consumer {

    public final int kind;

    public final Object target;

    public LayerEventConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        // Kind 0 posts the value on the EventBus as a sticky event, and every kind above 2 takes the
        // default branch.
        switch (kind) {
            case 0:
                EventBus eventBus = (EventBus) target;
                eventBus.postSticky(value);
                return;
            // Passes the value, cast to a raw Map, to the refresher's static update helper along
            // with the refresher itself.
            case 1:
                ProductInfoRefresher refresher = (ProductInfoRefresher) target;
                ProductInfoRefresher.updateProductInfo(refresher, (Map) value);
                return;
            case 2:
                AnimationPauser animationPauser = (AnimationPauser) target;
                LayerLoadingEvent event = (LayerLoadingEvent) value;
                // Pauses the animator only when the pause duration is positive and the layer in
                // the loading event is animating. Otherwise the event is ignored.
                if (animationPauser.pauseDuration > 0L && event.getLayer()
                                                 .isAnimating()) {
                    animationPauser.animator.pause(animationPauser.pauseDuration);
                }
                return;
            default:
                // Signals the start of a move, then reports the catalog's current screen bounds as
                // the idle bounds, in that order.
                LocationCatalog catalog = (LocationCatalog) target;
                CameraEventsThrottler throttler = catalog.cameraEventsThrottler;
                throttler.moveStarted();
                throttler.idleScreenBounds(catalog.getScreenBounds());
                return;
        }
    }
}
