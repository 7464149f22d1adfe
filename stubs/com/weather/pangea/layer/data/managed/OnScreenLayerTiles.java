/*
 * Stand-in for the map SDK's on-screen tile set (the SDK can't be had here): the tiles wanted for
 * the screen, and those plus the loaded tiles of other zooms standing in for missing ones.
 */
package com.weather.pangea.layer.data.managed;

import java.util.Collection;

public final class OnScreenLayerTiles<DataT> {
    private final Collection<LayerTile<DataT>> targetTiles;
    private final Collection<LayerTile<DataT>> tilesWithPlaceholders;

    public OnScreenLayerTiles(Collection<LayerTile<DataT>> targetTiles,
                              Collection<LayerTile<DataT>> tilesWithPlaceholders) {
        this.targetTiles = targetTiles;
        this.tilesWithPlaceholders = tilesWithPlaceholders;
    }

    public Collection<LayerTile<DataT>> getTargetTiles() {
        return targetTiles;
    }

    public Collection<LayerTile<DataT>> getTilesWithPlaceholders() {
        return tilesWithPlaceholders;
    }
}
