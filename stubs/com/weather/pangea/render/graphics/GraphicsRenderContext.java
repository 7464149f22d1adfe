/*
 * Stand-in for the map SDK's render context (the SDK can't be had here): whether a redraw is due.
 */
package com.weather.pangea.render.graphics;

public class GraphicsRenderContext {
    public boolean dirty;

    public void markDirty() {
        dirty = true;
    }
}
