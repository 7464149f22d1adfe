/*
 * Stand-in for the map SDK's geo image long-press event (the SDK can't be had here).
 */
package com.weather.pangea.event;

import com.weather.pangea.model.image.GeoImage;

public final class GeoImageLongTouchEvent {
    private final GeoImage geoImage;
    private final MapTouchEvent touchEvent;

    public GeoImageLongTouchEvent(GeoImage geoImage, MapTouchEvent touchEvent) {
        this.geoImage = geoImage;
        this.touchEvent = touchEvent;
    }

    public GeoImage getGeoImage() {
        return geoImage;
    }

    public MapTouchEvent getTouchEvent() {
        return touchEvent;
    }
}
