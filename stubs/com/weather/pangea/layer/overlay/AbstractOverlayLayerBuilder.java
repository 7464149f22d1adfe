/*
 * Stand-in for the map SDK's overlay layer builder (the SDK can't be had here): the overlays the
 * layer shows and the opacity at or below which an overlay takes no touches.
 */
package com.weather.pangea.layer.overlay;

import com.weather.pangea.PangeaConfig;
import com.weather.pangea.layer.data.AbstractLayerBuilder;
import com.weather.pangea.render.overlay.OverlayRenderer;

public abstract class AbstractOverlayLayerBuilder<BuilderT, LayerT>
        extends AbstractLayerBuilder<OverlayRenderer, BuilderT, LayerT> {
    private final OverlaysSet overlaysSet;
    private final float opacityThreshold;

    protected AbstractOverlayLayerBuilder(PangeaConfig pangeaConfig, OverlayRenderer renderer,
                                          OverlaysSet overlaysSet, float opacityThreshold) {
        super(pangeaConfig, renderer);
        this.overlaysSet = overlaysSet;
        this.opacityThreshold = opacityThreshold;
    }

    public OverlaysSet getOverlaysSet() {
        return overlaysSet;
    }

    public float getOpacityThreshold() {
        return opacityThreshold;
    }
}
