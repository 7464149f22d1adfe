/*
 * Stand-in for the map SDK's windstream data (the SDK can't be had here): the vector grid a
 * windstream is drawn from. Nothing draws it here, so none of it is kept.
 */
package com.weather.pangea.render.graphics;

import com.weather.pangea.geom.LatLngBounds;

import java.nio.FloatBuffer;

public final class WindData {
    public WindData(Object format, FloatBuffer vectors, int width, int height, LatLngBounds bounds) {
    }
}
