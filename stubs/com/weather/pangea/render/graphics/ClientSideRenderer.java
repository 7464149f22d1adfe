/*
 * Stand-in for the map SDK's client-side renderer (the SDK can't be had here): only the steps the
 * app's merged callbacks run. Nothing is drawn.
 */
package com.weather.pangea.render.graphics;

import com.weather.pangea.geom.LatLng;
import com.weather.pangea.renderer.v2.ClientSideRenderingLayer;
import com.weather.pangea.util.Range;

public class ClientSideRenderer {
    /** Whether the value (a zoom level) lies in the range the layer is drawn at. */
    public static Object a(Range<Float> range, Float value) {
        return range.contains(value);
    }

    /** Renders the layer at the point for the range; nothing is drawn here, so it comes back as it was. */
    public static Object c(ClientSideRenderer renderer, LatLng point, Range<?> range, ClientSideRenderingLayer layer) {
        return layer;
    }
}
