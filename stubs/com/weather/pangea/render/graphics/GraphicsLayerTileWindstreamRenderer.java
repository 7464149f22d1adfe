/*
 * Stand-in for the map SDK's windstream renderer (the SDK can't be had here): only the
 * switch that turns the streamlines on or off, and the static that queues a particle bitmap
 * (nothing is drawn here, so it queues nothing).
 */
package com.weather.pangea.render.graphics;

import android.graphics.Bitmap;

import com.weather.pangea.render.RenderConfigurable;
import com.weather.pangea.renderer.v2.RendererCommandQueue;

public class GraphicsLayerTileWindstreamRenderer implements RenderConfigurable {
    public boolean windstreamEnabled;

    public static void handleBooleanUpdate(GraphicsLayerTileWindstreamRenderer renderer, Boolean enabled) {
        renderer.windstreamEnabled = enabled;
    }

    public static void b(GraphicsLayerTileWindstreamRenderer renderer, Bitmap bitmap, RendererCommandQueue queue) {
    }
}
