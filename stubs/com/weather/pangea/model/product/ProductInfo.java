/*
 * Stand-in for the map SDK's product info interface (the SDK can't be had here).
 */
package com.weather.pangea.model.product;

import com.weather.pangea.dal.RequestTime;

import java.util.List;

public interface ProductInfo {
    ProductMetaData getMetaData();

    List<RequestTime> getRequestTimes(ProductIdentifier identifier);

    /** Products that cannot be drawn at finer levels than their data give themselves. */
    default ProductInfo addSmoothingSupport() {
        return this;
    }
}
