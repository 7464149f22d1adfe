/*
 * Stand-in for the map SDK's overlay model (the SDK can't be had here): an id, whether it takes
 * touches, the zoom range it shows at, and a dirty flag raised by changes and cleared by the
 * renderer once drawn. Equality is identity, so overlays can key weak maps.
 */
package com.weather.pangea.model.overlay;

import java.util.UUID;

public abstract class Overlay {
    private final String id = UUID.randomUUID().toString();
    private final boolean clickable = true;
    private final int minZoom = 0;
    private final int maxZoom = 24;
    private boolean dirty = true;

    public String getId() {
        return id;
    }

    public boolean isClickable() {
        return clickable;
    }

    public int getMinZoom() {
        return minZoom;
    }

    public int getMaxZoom() {
        return maxZoom;
    }

    public boolean isDirty() {
        return dirty;
    }

    public void markDirty() {
        dirty = true;
    }

    public void clearDirty() {
        dirty = false;
    }
}
