/*
 * Forwards each emitted result to a target chosen by the kind given at construction. The casts in
 * accept throw ClassCastException if the target or the result does not match that kind.
 */
package com.weather.pangea.layer.overlay;

import com.weather.pangea.render.RenderConfigurable;
import com.weather.pangea.render.graphics.GraphicsLayerTileWindstreamRenderer;

import java.util.Collection;

/**
 * Consumer that delivers results to a streaming feature layer (kind 0) or to a windstream
 * renderer (any other kind).
 */
public final class RenderConsumer implements io.reactivex.functions.Consumer {

    public final int kind;
    public final RenderConfigurable target;

    public RenderConsumer(RenderConfigurable renderer, int kind) {
        this.kind = kind;
        target = renderer;
    }

    @Override
    public final void accept(Object result) {
        switch (kind) {
            case 0:
                // Kind 0 needs a StreamingFeatureLayer target and a Collection result.
                StreamingFeatureLayer.handleFeatures((StreamingFeatureLayer) target, (Collection) result);
                return;
            default:
                // Every nonzero kind is treated as a windstream update carrying a Boolean.
                GraphicsLayerTileWindstreamRenderer.handleBooleanUpdate(
                        (GraphicsLayerTileWindstreamRenderer) target, (Boolean) result);
                return;
        }
    }
}
