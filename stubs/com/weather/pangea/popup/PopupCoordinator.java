/*
 * Stand-in for the map SDK's popup coordinator (the SDK can't be had here): told of the map
 * touches that ask for a popup; no popup is shown here.
 */
package com.weather.pangea.popup;

import com.weather.pangea.event.MapTouchEvent;

public final class PopupCoordinator {
    public static void handleMapTouch(PopupCoordinator coordinator, MapTouchEvent touchEvent) {
    }
}
