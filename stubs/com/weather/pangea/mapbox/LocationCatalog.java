/*
 * Stand-in for the map SDK's camera location holder (the SDK can't be had here): the screen
 * bounds now shown and the throttler camera events go through.
 */
package com.weather.pangea.mapbox;

import com.weather.pangea.geom.ScreenBounds;
import com.weather.pangea.map.CameraEventsThrottler;

public final class LocationCatalog {
    public final CameraEventsThrottler cameraEventsThrottler;
    private final ScreenBounds screenBounds;

    public LocationCatalog(CameraEventsThrottler cameraEventsThrottler, ScreenBounds screenBounds) {
        this.cameraEventsThrottler = cameraEventsThrottler;
        this.screenBounds = screenBounds;
    }

    public ScreenBounds getScreenBounds() {
        return screenBounds;
    }
}
