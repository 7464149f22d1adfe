/*
 * Stand-in for the map SDK's feature-added event (the SDK can't be had here).
 */
package com.weather.pangea.event;

import com.weather.pangea.model.feature.Feature;

public final class FeatureAddedEvent {
    /**
     * The feature is dropped in this stub, unlike the SDK's event, which carries it.
     */
    public FeatureAddedEvent(Feature feature) {
    }
}
