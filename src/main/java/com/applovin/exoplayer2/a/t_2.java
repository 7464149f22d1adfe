/*
 * Holds a target, an int value and a mode so that one object can serve either as a player listener
 * event or as a queued renderer update. invoke chooses between two static a_2 methods by mode,
 * while update ignores the mode and always drives the windstream renderer.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p_2;
import com.weather.pangea.render.graphics.AbstractGraphicsRenderer;
import com.weather.pangea.render.graphics.GraphicsLayerTileWindstreamRenderer;
import com.weather.pangea.renderer.v2.RendererCommandQueue;

public final class t_2 implements p_2.a_2, AbstractGraphicsRenderer.QueuedUpdater {
    public final int b;
    public final Object c;
    public final int d;

    public t_2(Object target, int value, int mode) {
        this.b = mode;
        this.c = target;
        this.d = value;
    }

    @Override // com.applovin.exoplayer2.l.p_2.a_2
    public final void invoke(Object obj) {
        int mode = this.b;
        int value = this.d;
        Object target = this.c;
        // Mode 0 sends the value to a_2.x. Any other mode sends it to a_2.a0, with the same target
        // and listener.
        switch (mode) {
            case 0:
                a_2.x((b.a_2) target, value, (b) obj);
                return;
            default:
                a_2.a0((b.a_2) target, value, (b) obj);
                return;
        }
    }

    @Override // com.weather.pangea.render.graphics.AbstractGraphicsRenderer.QueuedUpdater
    public final void update(RendererCommandQueue rendererCommandQueue) {
        // The mode is ignored here, and c must be a GraphicsLayerTileWindstreamRenderer, so an
        // instance built for player events throws ClassCastException if it is queued as an update.
        GraphicsLayerTileWindstreamRenderer.d((GraphicsLayerTileWindstreamRenderer) this.c, this.d, rendererCommandQueue);
    }
}
