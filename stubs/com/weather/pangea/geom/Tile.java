/*
 * Stand-in for the map SDK's map tile address (the SDK can't be had here).
 */
package com.weather.pangea.geom;

import java.util.Objects;

public final class Tile {
    public final int x;
    public final int y;
    public final int zoom;

    public Tile(int x, int y, int zoom) {
        this.x = x;
        this.y = y;
        this.zoom = zoom;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Tile)) {
            return false;
        }
        Tile that = (Tile) o;
        return x == that.x && y == that.y && zoom == that.zoom;
    }

    @Override
    public int hashCode() {
        return Objects.hash(x, y, zoom);
    }
}
