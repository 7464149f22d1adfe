/*
 * Feeds each emitted tile result into the static TileRequester.handleTileResult, together with the
 * requester fixed at construction. A value of any other type makes accept throw
 * ClassCastException.
 */
package com.weather.pangea.layer.data.managed;

import com.weather.pangea.dal.TileResult;

import io.reactivex.functions.Consumer;

/**
 * Delegates to a tile requester.
 */
public final class TileResultConsumer implements Consumer {
    public final TileRequester requester;

    public TileResultConsumer(TileRequester requester) {
        this.requester = requester;
    }

    @Override
    public final void accept(Object v) {
        TileRequester.handleTileResult(requester, (TileResult) v);
    }
}
