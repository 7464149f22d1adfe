/*
 * Stand-in for the map SDK's stroke style builder (the SDK can't be had here). Defaults: opaque
 * black, 1 px, no offset, miter join, butt cap, limit 2, solid, no pattern.
 */
package com.weather.pangea.model.overlay;

import java.util.Collections;
import java.util.List;

public final class StrokeStyleBuilder {
    int color = 0xFF000000;
    float opacity = 1f;
    float width = 1f;
    float offset;
    StrokeStyle.JoinType join = StrokeStyle.JoinType.MITER;
    StrokeStyle.CapType cap = StrokeStyle.CapType.BUTT;
    float joinLimit = 2f;
    List<Integer> dashPattern = Collections.emptyList();
    Icon pattern;

    public StrokeStyleBuilder setColor(int color) {
        this.color = color;
        return this;
    }

    public StrokeStyleBuilder setOpacity(float opacity) {
        this.opacity = opacity;
        return this;
    }

    public StrokeStyleBuilder setWidth(float width) {
        this.width = width;
        return this;
    }

    public StrokeStyle build() {
        return new StrokeStyle(this);
    }
}
