// Stand-in for the map SDK (a renderer) that can't be had here: only what the app calls.
package com.wsi.mapsdk.utils;

/** A latitude/longitude pair, compared by value. */
public final class WLatLng {
    private final double latitude;
    private final double longitude;

    public WLatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Squared distance in degrees: dLat² + dLon². */
    public static double distanceSQ(WLatLng a, WLatLng b) {
        double dLat = a.latitude - b.latitude;
        double dLon = a.longitude - b.longitude;
        return dLat * dLat + dLon * dLon;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WLatLng)) return false;
        WLatLng other = (WLatLng) o;
        return Double.compare(latitude, other.latitude) == 0
                && Double.compare(longitude, other.longitude) == 0;
    }

    @Override
    public int hashCode() {
        return 31 * Double.hashCode(latitude) + Double.hashCode(longitude);
    }

    @Override
    public String toString() {
        return "WLatLng(" + latitude + ", " + longitude + ")";
    }
}
