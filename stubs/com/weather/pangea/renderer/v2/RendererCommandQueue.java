// Stand-in for the map SDK's renderer command queue (com.weather.pangea), which can't be had here. It holds only the members the app's
// merged listeners call.
package com.weather.pangea.renderer.v2;

public class RendererCommandQueue {
    public boolean destroyed;

    /** Frees the queue once its commands are handed on. */
    public void destroy() {
        destroyed = true;
    }

}
