/*
 * Stand-in for the map SDK's layer tile pool (the SDK can't be had here): one instance per tile
 * of a download unit, so downloaded data is shared by everything asking for that tile.
 */
package com.weather.pangea.layer.data.managed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LayerTilePool<DataT> {
    private final Map<LayerTile<DataT>, LayerTile<DataT>> tiles = new LinkedHashMap<>();

    public Collection<LayerTile<DataT>> getOrAddAllTiles(Collection<LayerTile<DataT>> newTiles) {
        List<LayerTile<DataT>> pooled = new ArrayList<>(newTiles.size());
        for (LayerTile<DataT> tile : newTiles) {
            LayerTile<DataT> held = tiles.get(tile);
            if (held == null) {
                tiles.put(tile, tile);
                held = tile;
            }
            pooled.add(held);
        }
        return pooled;
    }

    public void clearAdded() {
        for (LayerTile<DataT> tile : tiles.keySet()) {
            tile.clearAdded();
        }
    }

    public void clearErrors() {
        for (LayerTile<DataT> tile : tiles.keySet()) {
            tile.clearError();
        }
    }

    public void retainAll(Collection<LayerTile<DataT>> keep) {
        tiles.keySet().retainAll(new HashSet<>(keep));
    }

    public int size() {
        return tiles.size();
    }
}
