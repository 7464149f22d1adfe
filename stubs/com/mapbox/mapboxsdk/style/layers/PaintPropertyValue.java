/*
 * Stand-in for the Mapbox GL Android SDK's paint property value (the renderer SDK is not served).
 */
package com.mapbox.mapboxsdk.style.layers;

public class PaintPropertyValue<T> extends PropertyValue<T> {
    public PaintPropertyValue(String name, T value) {
        super(name, value);
    }
}
