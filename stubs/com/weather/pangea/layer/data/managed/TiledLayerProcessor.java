/*
 * Stand-in for the map SDK's tiled layer processor interface (the SDK can't be had here).
 */
package com.weather.pangea.layer.data.managed;

import com.weather.pangea.dal.RequestTime;
import com.weather.pangea.geom.ScreenBounds;
import com.weather.pangea.layer.data.LayerTimeInfo;

import java.util.Collection;

public interface TiledLayerProcessor<DataT> {
    void setLayerTimes(Collection<RequestTime> times);

    void setCurrentTiles(OnScreenLayerTiles<DataT> tiles);

    default void setScreenBounds(ScreenBounds screenBounds) {
    }

    default void setTime(LayerTimeInfo timeInfo) {
    }

    default void setZoomOffset(int zoomOffset) {
    }
}
