/*
 * Stand-in for the map SDK's product info builder (the SDK can't be had here): the metadata and
 * request times it holds, and build() making app.product.SimpleProductInfo (the SDK's own info
 * class, kept in the app). Defaults: no metadata, no request times.
 */
package com.weather.pangea.model.product;

import app.product.SimpleProductInfo;

import com.weather.pangea.dal.RequestTime;

import java.util.Collections;
import java.util.List;

public final class ProductInfoBuilder {
    private ProductMetaData metaData = null;
    private List<RequestTime> requestTimes = Collections.emptyList();

    public ProductInfoBuilder setMetaData(ProductMetaData metaData) {
        this.metaData = metaData;
        return this;
    }

    public ProductMetaData getMetaData() {
        return metaData;
    }

    public ProductInfoBuilder setRequestTimes(List<RequestTime> requestTimes) {
        this.requestTimes = requestTimes;
        return this;
    }

    public List<RequestTime> getRequestTimes() {
        return requestTimes;
    }

    public ProductInfo build() {
        return new SimpleProductInfo(this);
    }
}
