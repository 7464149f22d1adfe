/*
 * Stand-in for the map SDK's layer time manager interface (the SDK can't be had here).
 */
package com.weather.pangea.layer.data;

import com.weather.pangea.dal.RequestTime;
import com.weather.pangea.layer.LayerTimeMode;
import com.weather.pangea.util.Range;

import io.reactivex.Observable;

import java.util.Collection;

public interface LayerTimeManager {
    void register();

    void unregister();

    void destroy();

    void onProductInfoUpdate();

    Observable<? extends Collection<RequestTime>> getLayerTimesStream();

    void modifyTimeRange(long start, long end);

    Range<Long> getTimeRange();

    Observable<Range<Long>> getRangeChangedStream();

    Observable<AnimationTimes> getAnimationTimesStream();

    LayerTimeInfo getTimeInfoFor(long time);

    void setLayerTimeMode(LayerTimeMode mode);
}
