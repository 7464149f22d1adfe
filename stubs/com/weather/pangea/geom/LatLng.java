/*
 * Stand-in for the map renderer's geographic point (the renderer SDK can't be had here). The
 * adjusted longitude is the longitude wrapped into [-180, 180), as a map that scrolls around the
 * world reports points past the date line.
 */
package com.weather.pangea.geom;

public final class LatLng {
    private final double latitude;
    private final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getAdjustedLongitude() {
        double wrapped = (longitude + 180.0) % 360.0;
        return (wrapped < 0 ? wrapped + 360.0 : wrapped) - 180.0;
    }
}
