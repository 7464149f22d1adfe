/*
 * Stand-in for the map SDK's product time (the SDK can't be had here): a request time of a
 * product within a time window.
 */
package com.weather.pangea.layer.internal;

import com.weather.pangea.dal.RequestTime;
import com.weather.pangea.model.product.ProductIdentifier;
import com.weather.pangea.model.product.ProductInfo;

public final class ProductTime {
    public ProductTime(ProductIdentifier product, ProductInfo productInfo, RequestTime requestTime,
                       long startTime, long endTime) {
    }
}
