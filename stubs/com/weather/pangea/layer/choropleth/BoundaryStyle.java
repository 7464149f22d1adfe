/*
 * Stand-in for the map SDK's choropleth boundary style (the SDK can't be had here): the stroke
 * region outlines are drawn with. Nothing draws them here, so it is not kept.
 */
package com.weather.pangea.layer.choropleth;

import com.weather.pangea.model.overlay.StrokeStyle;

public final class BoundaryStyle {
    BoundaryStyle(StrokeStyle strokeStyle) {
    }
}
