/*
 * Stand-in for the map SDK's choropleth region long-press event (the SDK can't be had here).
 */
package com.weather.pangea.event;

import com.weather.pangea.layer.choropleth.ChoroplethRegionDetails;

public final class ChoroplethLongTouchedEvent {
    /**
     * The region details and touch event are dropped in this stub, unlike the SDK's event, which
     * carries them.
     */
    public ChoroplethLongTouchedEvent(ChoroplethRegionDetails regionDetails, MapTouchEvent touchEvent) {
    }
}
