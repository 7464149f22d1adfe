// Stand-in for the map SDK's data vector layer (com.weather.pangea), which can't be had here: only
// its filter on long touches, which keeps those on an overlay.
package com.weather.pangea.mapbox.layer.vector;

import com.weather.pangea.event.MapLongTouchedResultEvent;

public class DataVectorLayer {
    public static boolean s(MapLongTouchedResultEvent event) {
        return event.getOverlay() != null;
    }
}
