/*
 * Stand-in for the map SDK's overlay tap event (the SDK can't be had here).
 */
package com.weather.pangea.event;

import com.weather.pangea.model.overlay.Overlay;

public final class OverlayTouchedEvent {
    /**
     * The overlay and touch event are dropped in this stub, unlike the SDK's event, which carries
     * them.
     */
    public OverlayTouchedEvent(Overlay overlay, MapTouchEvent touchEvent) {
    }
}
