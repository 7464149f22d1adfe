/*
 * Caches the tiles that cover each tile download unit. Tiles are created the first time a unit is
 * asked for and routed through the tile pool's getOrAddAllTiles. The queries for missing or
 * showable tiles go through getTiles first, so asking about a unit also caches it. retainTimes and
 * retainDownloadUnits only drop cache entries; cleanupTiles must run after them so the pool keeps
 * just the tiles still cached.
 */
package com.weather.pangea.layer.data.managed;

import androidx.annotation.RestrictTo;

import com.weather.pangea.dal.RequestTime;
import com.weather.pangea.dal.TileDownloadUnit;
import com.weather.pangea.internal.Preconditions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Basic implementation that holds a map of download units to a list of associated tiles.
 *
 * @param <DataT> The data type of the tiles
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class DefaultLayerTiles<DataT> implements OkLayerTiles<DataT> {
    public final LayerTilePool<DataT> tilePool;
    public final LayerTileSupport tileSupport;
    /**
     * Cache keyed by download unit. An entry stays until a retain call removes it, so repeat
     * lookups for the same unit return the same tile collection.
     */
    public final HashMap<TileDownloadUnit, Collection<LayerTile<DataT>>> tilesByUnit = new HashMap<>();

    /**
     * @param tilePool    The pool that holds the tiles
     * @param tileSupport Creates and checks the tiles
     */
    public DefaultLayerTiles(LayerTilePool<DataT> tilePool, LayerTileSupport tileSupport) {
        this.tilePool = Preconditions.checkNotNull(tilePool, "pool cannot be null");
        this.tileSupport = Preconditions.checkNotNull(tileSupport, "layerTileSupport cannot be null");
    }

    @Override
    public final Collection<LayerTile<DataT>> getTiles(Collection<TileDownloadUnit> units) {
        ArrayList<LayerTile<DataT>> result = new ArrayList<LayerTile<DataT>>(units.size());
        for (TileDownloadUnit unit : units) {
            Collection<LayerTile<DataT>> tiles = tilesByUnit.get(unit);
            // On a miss, world tiles are built for this one unit, and the pool's result is stored
            // rather than the new tiles, so the cache holds what the pool returns.
            if (tiles == null) {
                final Collection<TileDownloadUnit> unitList = Collections.singleton(unit);
                final Collection<LayerTile<DataT>> worldTiles = createTiles(unitList);
                tiles = tilePool.getOrAddAllTiles(worldTiles);
                tilesByUnit.put(unit, tiles);
            }
            result.addAll(tiles);
        }
        return result;
    }

    @Override
    public final void clearAdded() {
        tilePool.clearAdded();
    }

    @Override
    public final void clearErrors() {
        tilePool.clearErrors();
    }

    @Override
    public final Collection<LayerTile<DataT>> createTiles(Collection<TileDownloadUnit> newTileUnits) {

        return tileSupport.getWorldTiles(0, newTileUnits);

    }

    @Override
    public final Collection<LayerTile<DataT>> getMissingTiles(Collection<TileDownloadUnit> units) {
        final Collection<LayerTile<DataT>> tilesToDownload = getTiles(units);
        return tileSupport.getMissingTiles(tilesToDownload);
    }

    @Override
    public final Collection<LayerTile<DataT>> getTilesThatCanBeShown(Collection<TileDownloadUnit> units) {
        Collection<LayerTile<DataT>> tiles = getTiles(units);
        return tileSupport.getTilesThatCanBeShown(tiles);
    }

    @Override
    public final Collection<LayerTile<DataT>> getAllTiles() {
        ArrayList<LayerTile<DataT>> allTiles = new ArrayList<LayerTile<DataT>>();
        for (Collection<LayerTile<DataT>> t : tilesByUnit.values()) {
            allTiles.addAll(t);
        }
        return allTiles;
    }

    @Override
    public final void retainTimes(Collection<RequestTime> times) {
        // Removing through the key-set iterator shrinks the map during iteration without a
        // ConcurrentModificationException. A unit whose request time is not in times loses its
        // cached tiles.
        for (Iterator<TileDownloadUnit> iterator = tilesByUnit.keySet().iterator(); iterator.hasNext(); ) {
            TileDownloadUnit unit = iterator.next();
            RequestTime time = unit.getTileRequestTime();
            if (!times.contains(time)) {
                iterator.remove();
            }
        }
    }

    @Override
    public final void retainDownloadUnits(Collection<TileDownloadUnit> units) {
        tilesByUnit.keySet().retainAll(units);
    }

    @Override
    public final void cleanupTiles() {
        // Relies on the retain calls having pruned the cache first. With an empty cache, the pool
        // is told to keep nothing.
        tilePool.retainAll(getAllTiles());
    }
}
