/*
 * Stand-in for the map SDK's circle marker (the SDK can't be had here): a circle of a radius in
 * pixels with a fill and a stroke.
 */
package com.weather.pangea.model.overlay;

import android.graphics.PointF;

import com.weather.pangea.geom.LatLng;

public final class CircleMarker extends Marker {
    private final FillStyle fillStyle;
    private final StrokeStyle strokeStyle;
    private final float radius;

    public CircleMarker(LatLng position, PointF offset, String text, TextStyle textStyle,
                        FillStyle fillStyle, StrokeStyle strokeStyle, float radius) {
        super(position, offset, text, textStyle);
        this.fillStyle = fillStyle;
        this.strokeStyle = strokeStyle;
        this.radius = radius;
    }

    public FillStyle getFillStyle() {
        return fillStyle;
    }

    public StrokeStyle getStrokeStyle() {
        return strokeStyle;
    }

    public float getRadius() {
        return radius;
    }
}
