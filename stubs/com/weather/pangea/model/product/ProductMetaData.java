/*
 * Stand-in for the map SDK's product metadata interface (the SDK can't be had here).
 */
package com.weather.pangea.model.product;

import com.weather.pangea.geom.LatLngBounds;

import java.util.List;

public interface ProductMetaData {
    String getDataUrl();

    String getCoverageUrl();

    String getDetailsUrl();

    long getRefreshTimeMs();

    long getValidBackward();

    long getValidForward();

    int getMinimumLevelOfDetail();

    int getMaximumLevelOfDetail();

    List<Integer> getPyramid();

    int getTileWidth();

    int getTileHeight();

    LatLngBounds getCoverageBounds();
}
