/*
 * Stand-in for the map SDK's popup coordinator (the SDK can't be had here): the map touch that
 * last asked for a popup.
 */
package com.weather.pangea.popup;

import com.weather.pangea.event.MapTouchEvent;

public final class PopupCoordinator {
    public MapTouchEvent lastTouch;

    public static void handleMapTouch(PopupCoordinator coordinator, MapTouchEvent touchEvent) {
        coordinator.lastTouch = touchEvent;
    }
}
