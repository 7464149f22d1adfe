/*
 * Stand-in for the map SDK's geographic box (the SDK can't be had here): south, west, north and
 * east edges in degrees, with the containment, overlap and scaling the feature pipeline uses.
 */
package com.weather.pangea.geom;

import java.util.Objects;

public final class LatLngBounds {
    public static final LatLngBounds WORLD = new LatLngBounds(-90, -180, 90, 180);

    private final double south;
    private final double west;
    private final double north;
    private final double east;

    public LatLngBounds(double south, double west, double north, double east) {
        this.south = south;
        this.west = west;
        this.north = north;
        this.east = east;
    }

    public boolean contains(LatLng point) {
        return point.getLatitude() >= south && point.getLatitude() <= north
                && point.getLongitude() >= west && point.getLongitude() <= east;
    }

    public boolean intersects(LatLngBounds other) {
        return other.south <= north && other.north >= south && other.west <= east && other.east >= west;
    }

    /** The box grown (or shrunk) about its centre by the factor, so 1.1 adds 5 % on each side. */
    public LatLngBounds scale(double factor) {
        double halfHeight = (north - south) * factor / 2;
        double halfWidth = (east - west) * factor / 2;
        double centerLat = (north + south) / 2;
        double centerLng = (east + west) / 2;
        return new LatLngBounds(centerLat - halfHeight, centerLng - halfWidth,
                centerLat + halfHeight, centerLng + halfWidth);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LatLngBounds)) {
            return false;
        }
        LatLngBounds that = (LatLngBounds) o;
        return south == that.south && west == that.west && north == that.north && east == that.east;
    }

    @Override
    public int hashCode() {
        return Objects.hash(south, west, north, east);
    }

    @Override
    public String toString() {
        return "LatLngBounds{" + south + ", " + west + ", " + north + ", " + east + '}';
    }
}
