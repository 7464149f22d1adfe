/*
 * Stand-in for the map SDK's base data layer (the SDK can't be had here): the latest data map,
 * loading state and layer times the layer was given.
 */
package com.weather.pangea.layer.data;

import com.weather.pangea.dal.RequestTime;
import com.weather.pangea.internal.LogUtil;
import com.weather.pangea.layer.LayerLoadingState;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

public abstract class AbstractDataLayer {
    public Map<?, ?> data = Collections.emptyMap();
    public LayerLoadingState loadingState = LayerLoadingState.LOADING;
    public Collection<RequestTime> layerTimes = Collections.emptyList();

    public void onLayerTimesChange(Collection<RequestTime> times) {
        layerTimes = times;
    }

    public static void onLoadingStateChanged(AbstractDataLayer layer, LayerLoadingState state) {
        layer.loadingState = state;
    }

    public static void handleDataMap(AbstractDataLayer layer, Map<?, ?> data) {
        layer.data = data;
    }

    public static void handleDataError(Throwable error) {
        LogUtil.w("AbstractDataLayer", "Unable to load layer data: %s", error);
    }

    public static void processDataMap(Map<?, ?> data) {
        LogUtil.d("AbstractDataLayer", "Layer data for %d keys", data.size());
    }
}
