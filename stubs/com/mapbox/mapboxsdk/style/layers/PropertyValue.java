/*
 * Stand-in for the Mapbox GL Android SDK's layer property value (the renderer SDK is not served):
 * a style-spec property name and its value (a constant or an Expression).
 */
package com.mapbox.mapboxsdk.style.layers;

public class PropertyValue<T> {
    public final String name;
    public final T value;

    public PropertyValue(String name, T value) {
        this.name = name;
        this.value = value;
    }
}
