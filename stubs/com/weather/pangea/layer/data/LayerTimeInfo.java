/*
 * Stand-in for the map SDK's layer time info (the SDK can't be had here): the animation time, the
 * request time to fetch for it (null when none), and the download units for that time. Equal when
 * all three are.
 */
package com.weather.pangea.layer.data;

import com.weather.pangea.dal.RequestTime;
import com.weather.pangea.dal.TileDownloadUnit;

import java.util.List;
import java.util.Objects;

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

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof LayerTimeInfo)) {
            return false;
        }
        LayerTimeInfo that = (LayerTimeInfo) o;
        return animationTime == that.animationTime && Objects.equals(timeToRequest, that.timeToRequest)
                && Objects.equals(downloadUnits, that.downloadUnits);
    }

    @Override
    public int hashCode() {
        return Objects.hash(animationTime, timeToRequest, downloadUnits);
    }
}
