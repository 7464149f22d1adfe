/*
 * Stand-in for the map SDK's polygon overlay (the SDK can't be had here): one filled ring.
 */
package com.weather.pangea.model.overlay;

import com.weather.pangea.geom.LatLng;

import java.util.List;

public final class PolygonPath extends Path {
    public PolygonPath(List<LatLng> points, StrokeStyle strokeStyle, FillStyle fillStyle) {
        super(points, strokeStyle, fillStyle);
    }

    @Override
    public boolean isFilled() {
        return true;
    }
}
