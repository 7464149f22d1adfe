/*
 * Stand-in for the map SDK's product lookups of a layer (the SDK can't be had here): the request
 * time for a time (null when the product has none) and its download units.
 */
package com.weather.pangea.layer.data;

import com.weather.pangea.dal.RequestTime;
import com.weather.pangea.dal.TileDownloadUnit;

import java.util.List;

public interface LayerProductSupport {
    RequestTime getRequestTime(long time);

    List<TileDownloadUnit> getDownloadUnits(long time);
}
