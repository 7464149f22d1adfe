/*
 * Stand-in for the map SDK's wrapper of a renderer layer (the SDK can't be had here): the layer once
 * it is made (h), whether it was removed (f) and the lock that guards that (e), where its command
 * queues come from (d) and go to (a), the render context told to redraw (g), and the step that
 * applies queued updates to it (c).
 */
package com.weather.pangea.render.graphics;

import com.weather.pangea.renderer.v2.Layer;
import com.weather.pangea.renderer.v2.RendererCommandQueue;

public class LayerWrapper {
    public final Object e = new Object();
    public boolean f;
    public Layer h;
    public Renderer a;
    public Renderer d;
    public GraphicsRenderContext g;

    /** The layer, made on first use. */
    public Layer d() {
        return h != null ? h : new Layer();
    }

    /** Makes command queues and takes them to draw. */
    public interface Renderer {
        RendererCommandQueue createQueue();

        void enqueue(RendererCommandQueue queue);
    }

    /** Applies the updates to the layer; true when there were any. Nothing is drawn here. */
    public boolean c(Layer layer, RendererCommandQueue queue, Iterable<?> updates) {
        return updates.iterator().hasNext();
    }

    /** Updates a layer through the command queue; true when it changed. */
    public interface LayerUpdater {
        boolean updateLayer(Layer layer, RendererCommandQueue queue);
    }
}
