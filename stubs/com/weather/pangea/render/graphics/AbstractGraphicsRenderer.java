// Stand-in for the map SDK's graphics renderer (com.weather.pangea), which can't be had here. It holds only the members the app's
// merged listeners call.
package com.weather.pangea.render.graphics;

import com.weather.pangea.renderer.v2.RendererCommandQueue;

public class AbstractGraphicsRenderer {
    /** An update queued for the next draw. */
    public interface QueuedUpdater {
        void update(RendererCommandQueue queue);
    }
}
