// Stand-in for the map SDK's data image layer (com.weather.pangea), which can't be had here: only
// its filter on touches, which keeps those on an image.
package com.weather.pangea.layer.image;

import com.weather.pangea.event.MapTouchedResultEvent;

public class DataGeoImageLayer {
    public static boolean m(MapTouchedResultEvent event) {
        return event.getGeoImage() != null;
    }
}
