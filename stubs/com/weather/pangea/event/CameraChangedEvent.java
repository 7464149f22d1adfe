/*
 * Stand-in for the map SDK's camera-moved event: the new screen bounds (the SDK can't be had here).
 */
package com.weather.pangea.event;

import com.weather.pangea.geom.ScreenBounds;

public final class CameraChangedEvent {
    private final ScreenBounds screenBounds;

    public CameraChangedEvent(ScreenBounds screenBounds) {
        this.screenBounds = screenBounds;
    }

    public ScreenBounds getScreenBounds() {
        return screenBounds;
    }
}
