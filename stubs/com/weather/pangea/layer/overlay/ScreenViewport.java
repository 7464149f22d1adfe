/*
 * Stand-in for the map SDK's viewport given to feature filters (the SDK can't be had here).
 */
package com.weather.pangea.layer.overlay;

import com.weather.pangea.geom.ScreenBounds;

public final class ScreenViewport {
    private final ScreenBounds screenBounds;

    public ScreenViewport(ScreenBounds screenBounds) {
        this.screenBounds = screenBounds;
    }

    public ScreenBounds getScreenBounds() {
        return screenBounds;
    }
}
