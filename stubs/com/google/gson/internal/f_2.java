/*
 * Stand-in for the map SDK's overlay-to-GeoJSON helper (the SDK can't be had here; R8 put it
 * under this name): the overlay's geometry with the properties every overlay layer and the zoom
 * source read, overlayId, minZoom and maxZoom. Markers are points, polylines line strings and
 * polygons (multi)polygons; groups have no geometry of their own.
 */
package com.google.gson.internal;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Geometry;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.MultiPolygon;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.Polygon;
import com.weather.pangea.geom.LatLng;
import com.weather.pangea.model.overlay.Marker;
import com.weather.pangea.model.overlay.MultiPolygonPath;
import com.weather.pangea.model.overlay.Overlay;
import com.weather.pangea.model.overlay.Path;
import com.weather.pangea.model.overlay.PolygonPath;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class f_2 {
    /** The feature the runtime manager puts in its shared source for the overlay. */
    public static Feature f(Overlay overlay) {
        return b(overlay);
    }

    /** The feature the data-driven converter adds the styling properties to. */
    public static Feature b(Overlay overlay) {
        Feature feature = Feature.fromGeometry(geometry(overlay));
        feature.addStringProperty("overlayId", overlay.getId());
        feature.addNumberProperty("minZoom", overlay.getMinZoom());
        feature.addNumberProperty("maxZoom", overlay.getMaxZoom());
        return feature;
    }

    private static Geometry geometry(Overlay overlay) {
        if (overlay instanceof Marker) {
            return point(((Marker) overlay).getPosition());
        } else if (overlay instanceof MultiPolygonPath) {
            List<List<List<Point>>> polygons = new ArrayList<>();
            for (List<LatLng> ring : ((MultiPolygonPath) overlay).getPolygons()) {
                polygons.add(Collections.singletonList(points(ring)));
            }
            return MultiPolygon.fromLngLats(polygons);
        } else if (overlay instanceof PolygonPath) {
            return Polygon.fromLngLats(Collections.singletonList(points(((Path) overlay).getPoints())));
        } else if (overlay instanceof Path) {
            return LineString.fromLngLats(points(((Path) overlay).getPoints()));
        }
        return null;
    }

    private static List<Point> points(List<LatLng> latLngs) {
        List<Point> points = new ArrayList<>(latLngs.size());
        for (LatLng latLng : latLngs) {
            points.add(point(latLng));
        }
        return points;
    }

    private static Point point(LatLng latLng) {
        return Point.fromLngLat(latLng.getLongitude(), latLng.getLatitude());
    }
}
