/*
 * Stand-in for the map SDK's overlay set shared by a layer and its renderer (the SDK can't be had
 * here).
 */
package com.weather.pangea.layer.overlay;

import com.weather.pangea.model.overlay.Overlay;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class OverlaysSet {
    private final List<Overlay> overlays = new ArrayList<>();

    public void setOverlays(Collection<? extends Overlay> newOverlays) {
        overlays.clear();
        overlays.addAll(newOverlays);
    }
}
