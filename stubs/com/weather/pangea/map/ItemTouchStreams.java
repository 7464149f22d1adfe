// Stand-in for the map SDK's touch streams (com.weather.pangea), which can't be had here: only
// the step that maps a vector touch to its feature.
package com.weather.pangea.map;

import com.weather.pangea.event.VectorTouchedEvent;

public class ItemTouchStreams {
    public static Object c(VectorTouchedEvent event) {
        return event.getFeature();
    }
}
