/*
 * Stand-in for the map SDK's feature layer interface (the SDK can't be had here).
 */
package com.weather.pangea.layer.overlay;

import com.weather.pangea.event.FeatureLongTouchedEvent;
import com.weather.pangea.event.FeatureTouchedEvent;
import com.weather.pangea.geom.LatLngBounds;
import com.weather.pangea.model.feature.Feature;

import io.reactivex.Observable;

import java.util.Collection;

public interface FeatureLayer extends OverlayLayer {
    Collection<Feature> findFeaturesAt(LatLngBounds latLngBounds);

    Observable<FeatureTouchedEvent> getFeatureTouchStream();

    Observable<FeatureLongTouchedEvent> getFeatureLongTouchStream();

    void updateOverlays();

    void restyle();

    void rerender();

    Collection<Feature> getFeatures();
}
