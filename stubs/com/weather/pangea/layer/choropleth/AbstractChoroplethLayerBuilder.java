/*
 * Stand-in for the map SDK's choropleth layer builder (the SDK can't be had here).
 */
package com.weather.pangea.layer.choropleth;

import com.weather.pangea.PangeaConfig;
import com.weather.pangea.layer.data.AbstractLayerBuilder;
import com.weather.pangea.render.choropleth.ChoroplethRenderer;

public abstract class AbstractChoroplethLayerBuilder<BuilderT, LayerT>
        extends AbstractLayerBuilder<ChoroplethRenderer, BuilderT, LayerT> {
    private final ChoroplethFeatureHandler featureHandler;
    private final boolean clickable;

    protected AbstractChoroplethLayerBuilder(PangeaConfig pangeaConfig, ChoroplethRenderer renderer,
                                             ChoroplethFeatureHandler featureHandler, boolean clickable) {
        super(pangeaConfig, renderer);
        this.featureHandler = featureHandler;
        this.clickable = clickable;
    }

    public ChoroplethFeatureHandler getFeatureHandler() {
        return featureHandler;
    }

    public boolean isClickable() {
        return clickable;
    }
}
