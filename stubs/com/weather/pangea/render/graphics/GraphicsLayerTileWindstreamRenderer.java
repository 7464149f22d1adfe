/*
 * Stand-in for the map SDK's windstream renderer (the SDK can't be had here): it draws nothing, so
 * the switch that turns the streamlines on or off changes nothing.
 */
package com.weather.pangea.render.graphics;

import com.weather.pangea.render.RenderConfigurable;

public class GraphicsLayerTileWindstreamRenderer implements RenderConfigurable {
    public static void handleBooleanUpdate(GraphicsLayerTileWindstreamRenderer renderer, Boolean enabled) {
    }

    /** No renderer draws here: the wind grid is taken and nothing is returned. */
    public static Object p(GraphicsLayerTileWindstreamRenderer renderer, WindData windData) {
        return null;
    }

    public static void a(GraphicsLayerTileWindstreamRenderer renderer, int kind,
            com.weather.pangea.renderer.v2.RendererCommandQueue queue) {
    }

    /** Queues a particle bitmap for drawing; nothing is drawn here. */
    public static void b(GraphicsLayerTileWindstreamRenderer renderer, android.graphics.Bitmap bitmap,
                         com.weather.pangea.renderer.v2.RendererCommandQueue queue) {
    }

    /** Queues windstream settings for the next draw; nothing is drawn here. */
    public static void d(GraphicsLayerTileWindstreamRenderer renderer, int value,
                         com.weather.pangea.renderer.v2.RendererCommandQueue queue) {
    }

    public static void e(GraphicsLayerTileWindstreamRenderer renderer, com.weather.pangea.geom.LatLngBounds bounds,
                         com.weather.pangea.renderer.v2.RendererCommandQueue queue) {
    }

    public static void h(GraphicsLayerTileWindstreamRenderer renderer, float opacity,
                         com.weather.pangea.renderer.v2.RendererCommandQueue queue) {
    }
}
