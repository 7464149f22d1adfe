/*
 * Stand-in for the map SDK's layer tile (the SDK can't be had here): a tile of one download unit,
 * its data once downloaded (null before), and whether it has been added to the map.
 */
package com.weather.pangea.layer.data.managed;

import com.weather.pangea.dal.TileDownloadUnit;
import com.weather.pangea.geom.Tile;

public final class LayerTile<DataT> {
    private final TileDownloadUnit downloadUnit;
    private final Tile tile;
    private DataT data;
    private boolean added;

    public LayerTile(TileDownloadUnit downloadUnit, Tile tile) {
        this.downloadUnit = downloadUnit;
        this.tile = tile;
    }

    /** A new tile of the same download unit at the given address. */
    public static <DataT> LayerTile<DataT> forTile(LayerTile<DataT> unitTile, Tile tile) {
        return new LayerTile<>(unitTile.downloadUnit, tile);
    }

    public TileDownloadUnit getDownloadUnit() {
        return downloadUnit;
    }

    public Tile getTile() {
        return tile;
    }

    public DataT getData() {
        return data;
    }

    public void setData(DataT data) {
        this.data = data;
    }

    public boolean isAdded() {
        return added;
    }

    public void markAdded() {
        added = true;
    }
}
