/*
 * Stand-in for the map SDK's tile requester (the SDK can't be had here): a finished download
 * gives its tile the data, a failed one marks the tile in error.
 */
package com.weather.pangea.layer.data.managed;

import com.weather.pangea.dal.TileResult;

public final class TileRequester {
    public static <DataT> void handleTileResult(TileRequester requester, TileResult<DataT> result) {
        if (result.getStatus() == TileResult.Status.COMPLETE) {
            result.getTileDownloaded().setData(result.getTileData());
        } else {
            result.getTileDownloaded().markError();
        }
    }
}
