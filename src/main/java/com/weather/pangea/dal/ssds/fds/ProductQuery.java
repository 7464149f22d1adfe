package com.weather.pangea.dal.ssds.fds;

import com.weather.pangea.geom.LatLngBounds;

import java.util.Collections;
import java.util.List;

/** Holds the parameters of a product query. */
public final class ProductQuery {
    /** The name of the product to query. */
    public String productName;

    /**
     * Identifier of the product to query, alongside its name.
     */
    public String productId;

    /** The names of the dimensions to query on the product. */
    public List<String> dimensionNames = Collections.emptyList();

    /** The levels of the dimensions to query on the product. */
    public List<Integer> dimensionLevels = Collections.emptyList();

    /** The timestamp to be represented in the query, or -1 when unset. */
    public long timestamp = -1L;

    /**
     * Defaults to the whole world, so a query with no bounds set covers everything.
     */
    public LatLngBounds bounds = LatLngBounds.WORLD;
}
