/*
 * Stand-in for the map SDK's choropleth layer interface (the SDK can't be had here).
 */
package com.weather.pangea.layer.choropleth;

import com.weather.pangea.event.ChoroplethLongTouchedEvent;
import com.weather.pangea.event.ChoroplethTouchedEvent;
import com.weather.pangea.geom.LatLng;

import io.reactivex.Observable;

import java.util.List;

public interface ChoroplethLayer {
    Observable<ChoroplethLongTouchedEvent> getChoroplethLongTouchStream();

    Observable<ChoroplethTouchedEvent> getChoroplethTouchStream();

    List<ChoroplethRegionDetails> inspect(LatLng latLng, List<String> propertyNames, AdministrationLevel level);

    boolean isClickable();

    void setCountProperty(String countProperty);
}
