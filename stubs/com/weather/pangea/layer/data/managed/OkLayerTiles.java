/*
 * Stand-in for the map SDK's layer tile store interface (the SDK can't be had here).
 */
package com.weather.pangea.layer.data.managed;

import com.weather.pangea.dal.RequestTime;
import com.weather.pangea.dal.TileDownloadUnit;

import java.util.Collection;

public interface OkLayerTiles<DataT> {
    Collection<LayerTile<DataT>> getTiles(Collection<TileDownloadUnit> units);

    void clearAdded();

    void clearErrors();

    Collection<LayerTile<DataT>> createTiles(Collection<TileDownloadUnit> units);

    Collection<LayerTile<DataT>> getMissingTiles(Collection<TileDownloadUnit> units);

    Collection<LayerTile<DataT>> getTilesThatCanBeShown(Collection<TileDownloadUnit> units);

    Collection<LayerTile<DataT>> getAllTiles();

    void retainTimes(Collection<RequestTime> times);

    void retainDownloadUnits(Collection<TileDownloadUnit> units);

    void cleanupTiles();
}
