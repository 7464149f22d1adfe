/*
 * Stand-in for the map SDK's geo image renderer interface (the SDK can't be had here).
 */
package com.weather.pangea.render.image;

import android.graphics.RectF;

import com.weather.pangea.model.image.GeoImage;

import java.util.List;

public interface GeoImageRenderer {
    boolean isVisible();

    GeoImage getGeoImageTouchedAt(RectF screenBounds, float opacityThreshold);

    List<GeoImage> getGeoImagesAt(RectF screenBounds, float opacityThreshold);
}
