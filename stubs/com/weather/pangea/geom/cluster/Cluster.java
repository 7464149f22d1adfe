/*
 * Stand-in for the map SDK's cluster (the SDK can't be had here): items drawn as one point.
 */
package com.weather.pangea.geom.cluster;

import com.weather.pangea.geom.LatLng;

import java.util.Collection;

public final class Cluster<T> {
    private final LatLng geoPoint;
    private final Collection<T> items;

    public Cluster(LatLng geoPoint, Collection<T> items) {
        this.geoPoint = geoPoint;
        this.items = items;
    }

    public LatLng getGeoPoint() {
        return geoPoint;
    }

    public Collection<T> getItems() {
        return items;
    }

    public int size() {
        return items.size();
    }
}
