/*
 * Stand-in for the map SDK's clustering interface (the SDK can't be had here).
 */
package com.weather.pangea.geom.cluster;

import java.util.Collection;

public interface ClusterAlgorithm<T> {
    Collection<Cluster<T>> cluster(Collection<T> items, int zoomLevel);
}
