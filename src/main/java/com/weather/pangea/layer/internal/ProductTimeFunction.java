/*
 * Maps each request time to a ProductTime that combines it with the product info and the start and
 * end times captured at construction.
 */
package com.weather.pangea.layer.internal;

import com.weather.pangea.dal.RequestTime;
import com.weather.pangea.model.product.ProductInfo;
import com.weather.pangea.util.NullableFunction;

/**
 * Turns a request time into a product time for the given product info and time bounds.
 */
public final class ProductTimeFunction implements NullableFunction {
    public final ProductInfo productInfo;
    public final long startTime;
    public final long endTime;
    public final ProductTimesManager timesManager;

    public ProductTimeFunction(ProductTimesManager timesManager, ProductInfo productInfo, long startTime, long endTime) {
        this.timesManager = timesManager;
        this.productInfo = productInfo;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final Object apply(Object v) {
        // The product is read from the times manager's product source on every call, not stored,
        // so each result uses whatever product the source holds at that moment.
        return new ProductTime(timesManager.productSource.getProduct(), productInfo, (RequestTime) v, startTime, endTime);
    }
}
