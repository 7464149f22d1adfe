/*
 * Stand-in for the map SDK's overlay long-press event (the SDK can't be had here).
 */
package com.weather.pangea.event;

import com.weather.pangea.model.overlay.Overlay;

public final class OverlayLongTouchedEvent {
    private final Overlay overlay;
    private final MapTouchEvent touchEvent;

    public OverlayLongTouchedEvent(Overlay overlay, MapTouchEvent touchEvent) {
        this.overlay = overlay;
        this.touchEvent = touchEvent;
    }

    public Overlay getOverlay() {
        return overlay;
    }

    public MapTouchEvent getTouchEvent() {
        return touchEvent;
    }
}
