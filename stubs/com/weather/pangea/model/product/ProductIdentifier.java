/*
 * Stand-in for the map SDK's product identifier (the SDK can't be had here): the extra dimension
 * values (e.g. a level) that pick the product's data.
 */
package com.weather.pangea.model.product;

import java.util.Map;

public final class ProductIdentifier {
    private final Map<String, String> extraDimensions;

    public ProductIdentifier(Map<String, String> extraDimensions) {
        this.extraDimensions = extraDimensions;
    }

    public Map<String, String> getExtraDimensions() {
        return extraDimensions;
    }
}
