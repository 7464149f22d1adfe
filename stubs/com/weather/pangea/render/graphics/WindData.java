/*
 * Stand-in for the map SDK's windstream data (the SDK can't be had here): the vector grid a
 * windstream is drawn from, as given.
 */
package com.weather.pangea.render.graphics;

import com.weather.pangea.geom.LatLngBounds;

import java.nio.FloatBuffer;

public final class WindData {
    public final Object format;
    public final FloatBuffer vectors;
    public final int width;
    public final int height;
    public final LatLngBounds bounds;

    public WindData(Object format, FloatBuffer vectors, int width, int height, LatLngBounds bounds) {
        this.format = format;
        this.vectors = vectors;
        this.width = width;
        this.height = height;
        this.bounds = bounds;
    }
}
