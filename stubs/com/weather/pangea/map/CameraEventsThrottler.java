/*
 * Stand-in for the map SDK's camera event throttler (the SDK can't be had here): whether the
 * camera is moving, and the screen bounds it last came to rest at.
 */
package com.weather.pangea.map;

import com.weather.pangea.geom.ScreenBounds;

public final class CameraEventsThrottler {
    public boolean moving;
    public ScreenBounds idleBounds;

    public void moveStarted() {
        moving = true;
    }

    public void idleScreenBounds(ScreenBounds screenBounds) {
        moving = false;
        idleBounds = screenBounds;
    }
}
