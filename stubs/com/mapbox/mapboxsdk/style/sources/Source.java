/*
 * Stand-in for the Mapbox GL Android SDK's style source (the renderer SDK is not served).
 */
package com.mapbox.mapboxsdk.style.sources;

public abstract class Source {
    private final String id;

    protected Source(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
