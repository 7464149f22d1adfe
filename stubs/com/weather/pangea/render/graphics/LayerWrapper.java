/*
 * Stand-in for the map SDK's wrapper of a renderer layer (the SDK can't be had here): the layer once
 * it is made (h), whether it was removed (f), and the step that applies queued updates to it.
 */
package com.weather.pangea.render.graphics;

import com.weather.pangea.renderer.v2.Layer;
import com.weather.pangea.renderer.v2.RendererCommandQueue;

public class LayerWrapper {
    public Layer h;
    public boolean f;

    /** Applies the updates to the layer; true when there were any. Nothing is drawn here. */
    public boolean c(Layer layer, RendererCommandQueue queue, Iterable<?> updates) {
        return updates.iterator().hasNext();
    }

    /** Updates a layer through the command queue; true when it changed. */
    public interface LayerUpdater {
        boolean updateLayer(Layer layer, RendererCommandQueue queue);
    }
}
