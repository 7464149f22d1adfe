/*
 * Stand-in for the map SDK's base data layer (the SDK can't be had here): it logs data errors and
 * the size of each data map; nothing here reads the data, loading state or layer times it is given.
 */
package com.weather.pangea.layer.data;

import com.weather.pangea.dal.RequestTime;
import com.weather.pangea.internal.LogUtil;
import com.weather.pangea.layer.LayerLoadingState;

import java.util.Collection;
import java.util.Map;

public abstract class AbstractDataLayer {
    public void onLayerTimesChange(Collection<RequestTime> times) {
    }

    public static void onLoadingStateChanged(AbstractDataLayer layer, LayerLoadingState state) {
    }

    public static void handleDataMap(AbstractDataLayer layer, Map<?, ?> data) {
    }

    public static void handleDataError(Throwable error) {
        LogUtil.w("AbstractDataLayer", "Unable to load layer data: %s", error);
    }

    public static void processDataMap(Map<?, ?> data) {
        LogUtil.d("AbstractDataLayer", "Layer data for %d keys", data.size());
    }
}
