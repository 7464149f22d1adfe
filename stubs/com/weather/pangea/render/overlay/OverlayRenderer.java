/*
 * Stand-in for the map SDK's overlay renderer interface (the SDK can't be had here).
 */
package com.weather.pangea.render.overlay;

import android.graphics.RectF;

import com.weather.pangea.model.overlay.Overlay;

import java.util.List;

public interface OverlayRenderer {
    void processUpdates();

    boolean isVisible();

    Overlay getOverlayTouchedAt(RectF screenBounds, float opacityThreshold);

    List<Overlay> getOverlaysAt(RectF screenBounds, float opacityThreshold);
}
