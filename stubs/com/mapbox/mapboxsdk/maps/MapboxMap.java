/*
 * Stand-in for the Mapbox GL Android SDK's map (the renderer SDK is not served): the camera, the
 * style, and the rendered-feature query. Nothing is drawn on a JVM, so the query answers from what
 * the code gave the style: the features of each asked-for layer that is in the style, taken from
 * its source through the layer's filter, whose geometry falls in the screen box. Screen points
 * come from a Web Mercator projection of 512-pixel tiles centred on the camera target.
 */
package com.mapbox.mapboxsdk.maps;

import android.graphics.PointF;
import android.graphics.RectF;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Geometry;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.MultiPolygon;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.Polygon;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

import java.util.ArrayList;
import java.util.List;

public final class MapboxMap {
    private final CameraPosition cameraPosition;
    private final Style style;
    private final int width;
    private final int height;

    public MapboxMap(CameraPosition cameraPosition, Style style, int width, int height) {
        this.cameraPosition = cameraPosition;
        this.style = style;
        this.width = width;
        this.height = height;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public List<Feature> queryRenderedFeatures(RectF coordinates, String... layerIds) {
        List<Feature> found = new ArrayList<>();
        for (String layerId : layerIds) {
            Layer layer = style.getLayer(layerId);
            GeoJsonSource source = layer == null ? null : style.<GeoJsonSource>getSourceAs(layer.getSourceId());
            if (source == null) {
                continue;
            }
            for (Feature feature : source.querySourceFeatures(layer.getFilter())) {
                // Hits are judged on bare geometry here; Mapbox also counts the drawn circle
                // radius, line width or icon, so a point just outside the box hits there but not
                // here.
                if (!found.contains(feature) && inBox(feature.geometry(), coordinates)) {
                    found.add(feature);
                }
            }
        }
        return found;
    }

    /** The screen point of a place, in pixels from the top left. */
    private PointF toScreen(Point point) {
        double worldSize = 512 * Math.pow(2, cameraPosition.zoom);
        return new PointF((float) (x(point) * worldSize - x(cameraPosition.target) * worldSize + width / 2.0),
                (float) (y(point) * worldSize - y(cameraPosition.target) * worldSize + height / 2.0));
    }

    private static double x(Point point) {
        return (point.longitude() + 180) / 360;
    }

    private static double y(Point point) {
        // Latitude is not clamped to the Mercator limit as in Mapbox, so a point nearer a pole
        // lands above the world's top edge (y below 0).
        double latitude = Math.toRadians(point.latitude());
        return (1 - Math.log(Math.tan(latitude) + 1 / Math.cos(latitude)) / Math.PI) / 2;
    }

    private boolean inBox(Geometry geometry, RectF box) {
        if (geometry instanceof Point) {
            PointF point = toScreen((Point) geometry);
            return box.contains(point.x, point.y);
        } else if (geometry instanceof LineString) {
            return crosses(((LineString) geometry).coordinates(), box, false);
        } else if (geometry instanceof Polygon) {
            // Only the outer ring is tested, so a box inside a hole hits here, where Mapbox finds
            // no fill.
            return crosses(((Polygon) geometry).outer().coordinates(), box, true);
        } else if (geometry instanceof MultiPolygon) {
            for (Polygon polygon : ((MultiPolygon) geometry).polygons()) {
                if (crosses(polygon.outer().coordinates(), box, true)) {
                    return true;
                }
            }
        }
        // MultiPoint, MultiLineString and geometry collections never hit in this stub; Mapbox
        // queries them too.
        return false;
    }

    /**
     * Whether a line through the points crosses the box, or, for a ring, the box's centre lies
     * inside it (even-odd rule).
     */
    private boolean crosses(List<Point> points, RectF box, boolean ring) {
        boolean inside = false;
        // A ring is closed from its last point back to its first.
        for (int i = 0; i + (ring ? 0 : 1) < points.size(); i++) {
            PointF a = toScreen(points.get(i));
            PointF b = toScreen(points.get((i + 1) % points.size()));
            if (segmentInBox(a, b, box)) {
                return true;
            }
            if ((a.y > box.centerY()) != (b.y > box.centerY())
                    && box.centerX() < a.x + (box.centerY() - a.y) * (b.x - a.x) / (b.y - a.y)) {
                inside = !inside;
            }
        }
        return ring && inside;
    }

    /** Liang-Barsky clipping: whether any part of the segment a-b is in the box. */
    private static boolean segmentInBox(PointF a, PointF b, RectF box) {
        float dx = b.x - a.x;
        float dy = b.y - a.y;
        float[] p = {-dx, dx, -dy, dy};
        float[] q = {a.x - box.left, box.right - a.x, a.y - box.top, box.bottom - a.y};
        float enter = 0;
        float leave = 1;
        for (int i = 0; i < 4; i++) {
            if (p[i] == 0) {
                if (q[i] < 0) {
                    return false;
                }
            } else if (p[i] < 0) {
                enter = Math.max(enter, q[i] / p[i]);
            } else {
                leave = Math.min(leave, q[i] / p[i]);
            }
        }
        return enter <= leave;
    }
}
