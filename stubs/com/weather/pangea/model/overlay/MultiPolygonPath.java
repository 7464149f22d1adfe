/*
 * Stand-in for the map SDK's multi-polygon overlay (the SDK can't be had here): several filled
 * rings; the points are those of the first.
 */
package com.weather.pangea.model.overlay;

import com.weather.pangea.geom.LatLng;

import java.util.List;

public final class MultiPolygonPath extends Path {
    private final List<List<LatLng>> polygons;

    public MultiPolygonPath(List<List<LatLng>> polygons, StrokeStyle strokeStyle, FillStyle fillStyle) {
        super(polygons.get(0), strokeStyle, fillStyle);
        this.polygons = polygons;
    }

    public List<List<LatLng>> getPolygons() {
        return polygons;
    }

    @Override
    public boolean isFilled() {
        return true;
    }
}
