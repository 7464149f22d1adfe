/*
 * Stand-in for the map SDK's unit of tile download (the SDK can't be had here): one request time.
 */
package com.weather.pangea.dal;

import java.util.Objects;

public final class TileDownloadUnit {
    private final RequestTime tileRequestTime;

    public TileDownloadUnit(RequestTime tileRequestTime) {
        this.tileRequestTime = tileRequestTime;
    }

    public RequestTime getTileRequestTime() {
        return tileRequestTime;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TileDownloadUnit
                && Objects.equals(tileRequestTime, ((TileDownloadUnit) o).tileRequestTime);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(tileRequestTime);
    }
}
