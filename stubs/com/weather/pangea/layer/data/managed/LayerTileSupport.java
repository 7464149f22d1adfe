/*
 * Stand-in for the map SDK's tile helper (the SDK can't be had here): every tile of the world at a
 * zoom for each download unit, those still to download (no data, no error) and those that can be
 * shown (with data).
 */
package com.weather.pangea.layer.data.managed;

import com.weather.pangea.dal.TileDownloadUnit;
import com.weather.pangea.geom.Tile;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class LayerTileSupport {
    public <DataT> Collection<LayerTile<DataT>> getWorldTiles(int zoom, Collection<TileDownloadUnit> units) {
        int size = 1 << zoom;
        List<LayerTile<DataT>> tiles = new ArrayList<>();
        for (TileDownloadUnit unit : units) {
            for (int x = 0; x < size; x++) {
                for (int y = 0; y < size; y++) {
                    tiles.add(new LayerTile<>(unit, new Tile(x, y, zoom)));
                }
            }
        }
        return tiles;
    }

    public <DataT> Collection<LayerTile<DataT>> getMissingTiles(Collection<LayerTile<DataT>> tiles) {
        List<LayerTile<DataT>> missing = new ArrayList<>();
        for (LayerTile<DataT> tile : tiles) {
            if (tile.getData() == null && !tile.hasError()) {
                missing.add(tile);
            }
        }
        return missing;
    }

    public <DataT> Collection<LayerTile<DataT>> getTilesThatCanBeShown(Collection<LayerTile<DataT>> tiles) {
        List<LayerTile<DataT>> shown = new ArrayList<>();
        for (LayerTile<DataT> tile : tiles) {
            if (tile.getData() != null) {
                shown.add(tile);
            }
        }
        return shown;
    }
}
