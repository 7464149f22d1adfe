/*
 * Stand-in for the map SDK's geo image layer interface (the SDK can't be had here).
 */
package com.weather.pangea.layer.image;

import android.graphics.RectF;

import com.weather.pangea.event.GeoImageLongTouchEvent;
import com.weather.pangea.event.GeoImageTouchEvent;
import com.weather.pangea.model.image.GeoImage;

import io.reactivex.Observable;

import java.util.List;

public interface GeoImageLayer {
    GeoImage findGeoImageTouchedAt(RectF screenBounds);

    List<GeoImage> findGeoImagesAt(RectF screenBounds);

    Observable<GeoImageLongTouchEvent> getGeoImageLongTouchStream();

    Observable<GeoImageTouchEvent> getGeoImageTouchStream();
}
