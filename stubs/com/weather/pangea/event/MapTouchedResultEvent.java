/*
 * Stand-in for the map SDK's tap result: the overlay and geo image under the tap, if any (the SDK can't be had here).
 */
package com.weather.pangea.event;

import com.weather.pangea.model.overlay.Overlay;
import com.weather.pangea.model.image.GeoImage;

public final class MapTouchedResultEvent {
    private final Overlay overlay;
    private final GeoImage geoImage;
    private final MapTouchEvent touchEvent;

    public MapTouchedResultEvent(Overlay overlay, GeoImage geoImage, MapTouchEvent touchEvent) {
        this.overlay = overlay;
        this.geoImage = geoImage;
        this.touchEvent = touchEvent;
    }

    public Overlay getOverlay() {
        return overlay;
    }

    public GeoImage getGeoImage() {
        return geoImage;
    }

    public MapTouchEvent getTouchEvent() {
        return touchEvent;
    }
}
