/*
 * Stand-in for the map SDK's choropleth boundary style builder (the SDK can't be had here).
 */
package com.weather.pangea.layer.choropleth;

import com.weather.pangea.model.overlay.StrokeStyle;
import com.weather.pangea.model.overlay.StrokeStyleBuilder;

public final class BoundaryStyleBuilder {
    private StrokeStyle strokeStyle = new StrokeStyleBuilder().build();

    public BoundaryStyleBuilder setStrokeStyle(StrokeStyle strokeStyle) {
        this.strokeStyle = strokeStyle;
        return this;
    }

    public BoundaryStyle build() {
        return new BoundaryStyle(strokeStyle);
    }
}
