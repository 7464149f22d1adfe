/*
 * Stand-in for the map SDK's layer tile (the SDK can't be had here): a tile of one download unit,
 * its data once downloaded (null before), whether its download failed and whether it has been
 * added to the map. Equal when unit and tile are.
 */
package com.weather.pangea.layer.data.managed;

import com.weather.pangea.dal.TileDownloadUnit;
import com.weather.pangea.geom.Tile;

import java.util.Objects;

public final class LayerTile<DataT> {
    private final TileDownloadUnit downloadUnit;
    private final Tile tile;
    private DataT data;
    private boolean added;
    private boolean error;

    public LayerTile(TileDownloadUnit downloadUnit, Tile tile) {
        this.downloadUnit = downloadUnit;
        this.tile = tile;
    }

    /** A new tile of the same download unit at the given address. */
    public static <DataT> LayerTile<DataT> forTile(LayerTile<DataT> unitTile, Tile tile) {
        return new LayerTile<>(unitTile.downloadUnit, tile);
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

    public void clearAdded() {
        added = false;
    }

    public boolean hasError() {
        return error;
    }

    public void markError() {
        error = true;
    }

    public void clearError() {
        error = false;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof LayerTile)) {
            return false;
        }
        LayerTile<?> that = (LayerTile<?>) o;
        return Objects.equals(downloadUnit, that.downloadUnit) && Objects.equals(tile, that.tile);
    }

    @Override
    public int hashCode() {
        return Objects.hash(downloadUnit, tile);
    }
}
