/*
 * Stand-in for the map SDK's base layer builder (the SDK can't be had here): the configuration
 * and the renderer the layer draws with.
 */
package com.weather.pangea.layer.data;

import com.weather.pangea.PangeaConfig;

public abstract class AbstractLayerBuilder<RendererT, BuilderT, LayerT> {
    private final PangeaConfig pangeaConfig;
    private final RendererT renderer;

    protected AbstractLayerBuilder(PangeaConfig pangeaConfig, RendererT renderer) {
        this.pangeaConfig = pangeaConfig;
        this.renderer = renderer;
    }

    public PangeaConfig getPangeaConfig() {
        return pangeaConfig;
    }

    public RendererT getRenderer() {
        return renderer;
    }
}
