/*
 * Holds a renderer and an opacity value; update passes both with the command queue to a static
 * method of the windstream renderer, and invoke only null-checks the listener.
 */
package app.analytics;

import com.google.android.exoplayer2.util.ListenerSet;
import com.weather.pangea.render.graphics.AbstractGraphicsRenderer;
import com.weather.pangea.render.graphics.GraphicsLayerTileWindstreamRenderer;
import com.weather.pangea.renderer.v2.RendererCommandQueue;

public final class WindstreamUpdater implements ListenerSet.Event, AbstractGraphicsRenderer.QueuedUpdater {
    public final Object renderer;
    public final float opacity;

    public WindstreamUpdater(Object renderer, float opacity) {
        this.renderer = renderer;
        this.opacity = opacity;
    }

    @Override
    public void invoke(Object listener) {
        ((AnalyticsCallbacks)listener).getClass();
    }

    @Override
    public void update(RendererCommandQueue queue) {
        // The stored renderer must be a GraphicsLayerTileWindstreamRenderer, or this cast throws
        // ClassCastException; MultiTypeCallback.update targets the same renderer class with bounds
        // instead of opacity.
        GraphicsLayerTileWindstreamRenderer windstreamRenderer = (GraphicsLayerTileWindstreamRenderer)this.renderer;
        GraphicsLayerTileWindstreamRenderer.h(windstreamRenderer, this.opacity, queue);
    }
}
