/*
 * Serves two roles by kind code. Kind 0 sets a tiled layer processor's zoom offset from an
 * Integer. Any other kind treats the target as an animation pauser and each event as a cue to
 * check whether the animation may resume.
 */
package com.weather.pangea.layer.data.managed;

import com.weather.pangea.event.LayerLoadedEvent;
import com.weather.pangea.layer.Layer;
import com.weather.pangea.layer.LayerLoadingState;
import com.weather.pangea.map.AnimationPauser;

import io.reactivex.functions.Consumer;

/**
 * Consumer that delegates to the target object.
 */
public final class TiledLayerConsumer implements Consumer {
    public final Object target;
    public final int kind;

    public TiledLayerConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object v) {
        switch (kind) {
        case(0):  ((TiledLayerProcessor) target).setZoomOffset((Integer) v);
            break;
        default:  {
            AnimationPauser pauser = (AnimationPauser) target;
            LayerLoadedEvent event = (LayerLoadedEvent) v;
            // unpause only once every animating layer has finished loading
            boolean loaded = true;
            for (Layer layer : pauser.layerGroup.layers) {
                // A layer that is not animating never blocks. An animating layer in any state
                // other than LOADED keeps the animation paused, and the loop stops at the first
                // such layer.
                if (layer.isAnimating() && layer.getLoadingState() != LayerLoadingState.LOADED) {
                    loaded = false;
                    break;
                }
            }
            if (loaded) {
                pauser.animation.unpause();
            }
        }
        break;

        }
    }
}
