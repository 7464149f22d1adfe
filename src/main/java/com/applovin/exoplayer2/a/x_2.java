/*
 * Holds an owner and two values that serve either as a player listener event, forwarded as a whole
 * to a_2.G, or as a layer updater. As a layer updater, the owner LayerWrapper applies both
 * captured iterables to the layer and reports whether either call returned true.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p_2;
import com.applovin.exoplayer2.v_2;
import com.weather.pangea.render.graphics.LayerWrapper;
import com.weather.pangea.renderer.v2.Layer;
import com.weather.pangea.renderer.v2.RendererCommandQueue;

public final class x_2 implements p_2.a_2, LayerWrapper.LayerUpdater {
    public final Object b;
    public final Object c;
    public final Object d;

    public x_2(Object owner, Object first, Object second) {
        this.b = owner;
        this.c = first;
        this.d = second;
    }

    @Override // com.applovin.exoplayer2.l.p_2.a_2
    public final void invoke(Object obj) {
        Object second = this.d;
        Object first = this.c;
        a_2.G((b.a_2) this.b, (v_2) first, (com.applovin.exoplayer2.c.h_2) second, (b) obj);
    }

    @Override // com.weather.pangea.render.graphics.LayerWrapper.LayerUpdater
    public final boolean updateLayer(Layer layer, RendererCommandQueue rendererCommandQueue) {
        Object owner = this.b;
        // Non-short-circuit OR so both sets are applied.
        return ((LayerWrapper) owner).c(layer, rendererCommandQueue, (Iterable) this.c) | ((LayerWrapper) owner).c(layer, rendererCommandQueue, (Iterable) this.d);
    }
}
