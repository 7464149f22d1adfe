/*
 * Stand-in for the map SDK's geo-referenced image (the SDK can't be had here).
 */
package com.weather.pangea.model.image;

import android.graphics.Bitmap;

import com.weather.pangea.geom.LatLngBounds;

public final class GeoImage {
    private final Bitmap bitmap;
    private final LatLngBounds bounds;

    public GeoImage(Bitmap bitmap, LatLngBounds bounds) {
        this.bitmap = bitmap;
        this.bounds = bounds;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public LatLngBounds getBounds() {
        return bounds;
    }
}
