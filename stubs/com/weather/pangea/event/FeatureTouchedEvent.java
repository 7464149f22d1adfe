/*
 * Stand-in for the map SDK's feature tap event (the SDK can't be had here).
 */
package com.weather.pangea.event;

import com.weather.pangea.model.feature.Feature;

public final class FeatureTouchedEvent {
    private final Feature feature;
    private final MapTouchEvent touchEvent;

    public FeatureTouchedEvent(Feature feature, MapTouchEvent touchEvent) {
        this.feature = feature;
        this.touchEvent = touchEvent;
    }

    public Feature getFeature() {
        return feature;
    }

    public MapTouchEvent getTouchEvent() {
        return touchEvent;
    }
}
