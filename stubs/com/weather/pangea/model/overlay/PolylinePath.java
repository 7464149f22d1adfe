/*
 * Stand-in for the map SDK's open line overlay (the SDK can't be had here).
 */
package com.weather.pangea.model.overlay;

import com.weather.pangea.geom.LatLng;

import java.util.List;

public final class PolylinePath extends Path {
    public PolylinePath(List<LatLng> points, StrokeStyle strokeStyle) {
        super(points, strokeStyle, null);
    }

    @Override
    public boolean isFilled() {
        return false;
    }
}
