/*
 * Stand-in for the map SDK's request URL builder interface (the SDK can't be had here).
 */
package com.weather.pangea.dal;

import com.weather.pangea.geom.Tile;
import com.weather.pangea.model.product.ProductInfo;

public interface TemplatedUrlBuilder {
    TemplatedUrlBuilder setId(String id);

    TemplatedUrlBuilder setRequestTime(RequestTime time);

    TemplatedUrlBuilder addTemplatedDataUrl(ProductInfo info);

    TemplatedUrlBuilder setTile(Tile tile);

    TemplatedUrlBuilder setParameter(String key, String value);

    /** Builders for services without extra dimensions ignore them. */
    default TemplatedUrlBuilder addExtraDimension(String name, String value) {
        return this;
    }

    String build();
}
