/*
 * Stand-in for the map SDK's product info refresher (the SDK can't be had here): the latest
 * product infos by product; a full answer replaces them, an update changes the ones it names.
 */
package com.weather.pangea.layer.internal;

import java.util.HashMap;
import java.util.Map;

public final class ProductInfoRefresher {
    public final Map<Object, Object> productInfos = new HashMap<>();
    /** A failed refresh leaves no product infos. */
    public static Map<Object, Object> a(Throwable failure) {
        return new HashMap<>();
    }


    public static void handleProductInfo(ProductInfoRefresher refresher, Map<?, ?> infos) {
        refresher.productInfos.clear();
        refresher.productInfos.putAll(infos);
    }

    public static void updateProductInfo(ProductInfoRefresher refresher, Map<?, ?> infos) {
        refresher.productInfos.putAll(infos);
    }
}
