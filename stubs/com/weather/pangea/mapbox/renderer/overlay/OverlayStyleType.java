/*
 * Stand-in for the map SDK's overlay drawing kinds (the SDK can't be had here).
 */
package com.weather.pangea.mapbox.renderer.overlay;

public enum OverlayStyleType {
    POLYGON, POLYLINE, CIRCLE, ICON, TEXT
}
