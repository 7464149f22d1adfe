/*
 * Stand-in for the map SDK's path overlay (the SDK can't be had here): points with a stroke, and
 * a fill when the path is filled.
 */
package com.weather.pangea.model.overlay;

import com.weather.pangea.geom.LatLng;

import java.util.List;

public abstract class Path extends Overlay {
    private final List<LatLng> points;
    private final StrokeStyle strokeStyle;
    private final FillStyle fillStyle;

    protected Path(List<LatLng> points, StrokeStyle strokeStyle, FillStyle fillStyle) {
        this.points = points;
        this.strokeStyle = strokeStyle;
        this.fillStyle = fillStyle;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public StrokeStyle getStrokeStyle() {
        return strokeStyle;
    }

    public FillStyle getFillStyle() {
        return fillStyle;
    }

    public abstract boolean isFilled();
}
