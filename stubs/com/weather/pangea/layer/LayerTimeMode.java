/*
 * Stand-in for the map SDK's layer time modes (the SDK can't be had here).
 */
package com.weather.pangea.layer;

public enum LayerTimeMode {
}
