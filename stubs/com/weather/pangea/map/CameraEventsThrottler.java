/*
 * Stand-in for the map SDK's camera event throttler (the SDK can't be had here): told when the
 * camera starts moving and the screen bounds it comes to rest at; nothing here reads them.
 */
package com.weather.pangea.map;

import com.weather.pangea.geom.ScreenBounds;

public final class CameraEventsThrottler {
    public void moveStarted() {
    }

    public void idleScreenBounds(ScreenBounds screenBounds) {
    }
}
