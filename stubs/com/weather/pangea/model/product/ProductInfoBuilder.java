/*
 * Stand-in for the map SDK's product info builder (the SDK can't be had here): the metadata and
 * request times app.product.SimpleProductInfo (the SDK's own info class, kept in the app) is made
 * from. Defaults: no metadata, no request times.
 */
package com.weather.pangea.model.product;

import com.weather.pangea.dal.RequestTime;

import java.util.Collections;
import java.util.List;

public final class ProductInfoBuilder {
    private ProductMetaData metaData = null;
    private List<RequestTime> requestTimes = Collections.emptyList();

    public ProductMetaData getMetaData() {
        return metaData;
    }

    public List<RequestTime> getRequestTimes() {
        return requestTimes;
    }
}
