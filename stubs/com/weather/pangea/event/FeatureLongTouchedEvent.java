/*
 * Stand-in for the map SDK's feature long-press event (the SDK can't be had here).
 */
package com.weather.pangea.event;

import com.weather.pangea.model.feature.Feature;

public final class FeatureLongTouchedEvent {
    /**
     * The feature and touch event are dropped in this stub, unlike the SDK's event, which carries
     * them.
     */
    public FeatureLongTouchedEvent(Feature feature, MapTouchEvent touchEvent) {
    }
}
