/*
 * Stand-in for the map SDK's product times manager (the SDK can't be had here): where the current
 * product comes from.
 */
package com.weather.pangea.layer.internal;

import com.weather.pangea.model.product.ProductIdentifier;

public final class ProductTimesManager {
    public interface ProductSource {
        ProductIdentifier getProduct();
    }

    public final ProductSource productSource;

    public ProductTimesManager(ProductSource productSource) {
        this.productSource = productSource;
    }
}
