/*
 * Stand-in for the map SDK's tile download result (the SDK can't be had here): the tile, how the
 * download ended, and its data when complete.
 */
package com.weather.pangea.dal;

import com.weather.pangea.layer.data.managed.LayerTile;

public final class TileResult<DataT> {
    public enum Status { COMPLETE }

    private final LayerTile<DataT> tileDownloaded;
    private final Status status;
    private final DataT tileData;

    public TileResult(LayerTile<DataT> tileDownloaded, Status status, DataT tileData) {
        this.tileDownloaded = tileDownloaded;
        this.status = status;
        this.tileData = tileData;
    }

    public LayerTile<DataT> getTileDownloaded() {
        return tileDownloaded;
    }

    public Status getStatus() {
        return status;
    }

    public DataT getTileData() {
        return tileData;
    }
}
