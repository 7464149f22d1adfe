/*
 * Stand-in for the map SDK's geo image long-press event (the SDK can't be had here).
 */
package com.weather.pangea.event;

import com.weather.pangea.model.image.GeoImage;

public final class GeoImageLongTouchEvent {
    /**
     * The geo image and touch event are dropped in this stub, unlike the SDK's event, which
     * carries them.
     */
    public GeoImageLongTouchEvent(GeoImage geoImage, MapTouchEvent touchEvent) {
    }
}
