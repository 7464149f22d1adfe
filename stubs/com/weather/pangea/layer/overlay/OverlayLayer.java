/*
 * Stand-in for the map SDK's overlay layer interface (the SDK can't be had here).
 */
package com.weather.pangea.layer.overlay;

import android.graphics.RectF;

import com.weather.pangea.event.OverlayLongTouchedEvent;
import com.weather.pangea.event.OverlayTouchedEvent;
import com.weather.pangea.model.overlay.Overlay;

import io.reactivex.Observable;

import java.util.List;

public interface OverlayLayer {
    void update();

    Overlay findOverlayTouchedAt(RectF screenBounds);

    List<Overlay> findOverlaysAt(RectF screenBounds);

    Observable<OverlayTouchedEvent> getOverlayTouchStream();

    Observable<OverlayLongTouchedEvent> getOverlayLongTouchStream();
}
