/*
 * Stand-in for the map SDK's choropleth boundary style (the SDK can't be had here): the stroke
 * region outlines are drawn with.
 */
package com.weather.pangea.layer.choropleth;

import com.weather.pangea.model.overlay.StrokeStyle;

public final class BoundaryStyle {
    private final StrokeStyle strokeStyle;

    BoundaryStyle(StrokeStyle strokeStyle) {
        this.strokeStyle = strokeStyle;
    }

    public StrokeStyle getStrokeStyle() {
        return strokeStyle;
    }
}
