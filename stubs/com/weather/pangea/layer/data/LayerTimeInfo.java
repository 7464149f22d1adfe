/*
 * Stand-in for the map SDK's layer time info (the SDK can't be had here): the animation time, the
 * request time to fetch for it (null when none), and the download units for that time.
 */
package com.weather.pangea.layer.data;

import com.weather.pangea.dal.RequestTime;
import com.weather.pangea.dal.TileDownloadUnit;

import java.util.List;

public final class LayerTimeInfo {
    private final long animationTime;
    private final RequestTime timeToRequest;
    private final List<TileDownloadUnit> downloadUnits;

    public LayerTimeInfo(long animationTime, RequestTime timeToRequest, List<TileDownloadUnit> downloadUnits) {
        this.animationTime = animationTime;
        this.timeToRequest = timeToRequest;
        this.downloadUnits = downloadUnits;
    }

    public long getAnimationTime() {
        return animationTime;
    }

    public RequestTime getTimeToRequest() {
        return timeToRequest;
    }

    public List<TileDownloadUnit> getDownloadUnits() {
        return downloadUnits;
    }
}
