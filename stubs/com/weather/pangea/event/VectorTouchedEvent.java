// Stand-in for the map SDK's vector-touch event (com.weather.pangea), which can't be had here:
// the feature that was touched.
package com.weather.pangea.event;

public final class VectorTouchedEvent {
    private final Object feature;

    public VectorTouchedEvent(Object feature) {
        this.feature = feature;
    }

    public Object getFeature() {
        return feature;
    }
}
