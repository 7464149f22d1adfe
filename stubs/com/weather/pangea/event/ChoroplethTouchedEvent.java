/*
 * Stand-in for the map SDK's choropleth region tap event (the SDK can't be had here).
 */
package com.weather.pangea.event;

import com.weather.pangea.layer.choropleth.ChoroplethRegionDetails;

public final class ChoroplethTouchedEvent {
    private final ChoroplethRegionDetails regionDetails;
    private final MapTouchEvent touchEvent;

    public ChoroplethTouchedEvent(ChoroplethRegionDetails regionDetails, MapTouchEvent touchEvent) {
        this.regionDetails = regionDetails;
        this.touchEvent = touchEvent;
    }

    public ChoroplethRegionDetails getRegionDetails() {
        return regionDetails;
    }

    public MapTouchEvent getTouchEvent() {
        return touchEvent;
    }
}
