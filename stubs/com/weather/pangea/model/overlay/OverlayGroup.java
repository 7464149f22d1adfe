/*
 * Stand-in for the map SDK's overlay group (the SDK can't be had here).
 */
package com.weather.pangea.model.overlay;

import java.util.ArrayList;
import java.util.List;

public final class OverlayGroup extends Overlay {
    private final List<Overlay> overlays;

    public OverlayGroup(List<Overlay> overlays) {
        this.overlays = new ArrayList<>(overlays);
    }

    public List<Overlay> getOverlays() {
        return overlays;
    }
}
