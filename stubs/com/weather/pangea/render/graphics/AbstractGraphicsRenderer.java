/*
 * Stand-in for the map SDK's graphics renderer base (the SDK can't be had here): only its queued
 * update interface.
 */
package com.weather.pangea.render.graphics;

import com.weather.pangea.renderer.v2.RendererCommandQueue;

public abstract class AbstractGraphicsRenderer {
    public interface QueuedUpdater {
        void update(RendererCommandQueue queue);
    }
}
