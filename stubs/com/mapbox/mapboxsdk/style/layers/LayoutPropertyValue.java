/*
 * Stand-in for the Mapbox GL Android SDK's layout property value (the renderer SDK is not served).
 */
package com.mapbox.mapboxsdk.style.layers;

public class LayoutPropertyValue<T> extends PropertyValue<T> {
    public LayoutPropertyValue(String name, T value) {
        super(name, value);
    }
}
