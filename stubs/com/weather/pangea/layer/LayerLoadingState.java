/*
 * Stand-in for the map SDK's layer loading states (the SDK can't be had here).
 */
package com.weather.pangea.layer;

public enum LayerLoadingState {
    LOADED
}
