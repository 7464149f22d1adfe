/*
 * Maps one input to one output according to kind. Kind 0 treats the target as a run timestamp and
 * turns each Long input time into a RequestTime carrying that run time. Any other kind derives a
 * LayerTile for the input Tile from the target LayerTile.
 */
package com.weather.pangea.dal.ssds.tiler;

import com.weather.pangea.dal.RequestTime;
import com.weather.pangea.geom.Tile;
import com.weather.pangea.layer.data.managed.LayerTile;
import com.weather.pangea.util.NullableFunction;

public final class TileMappingFunction implements NullableFunction {

    public final int kind;

    public final Object target;

    public TileMappingFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object input) {
        switch (kind) {
            case 0:
                Long timestamp = (Long) target;
                return RequestTime.forTime(((Long) input).longValue(), timestamp);
            default:
                LayerTile layerTile = (LayerTile) target;
                return LayerTile.forTile(layerTile, (Tile) input);
        }
    }
}
