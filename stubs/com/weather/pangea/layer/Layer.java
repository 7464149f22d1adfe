/*
 * Stand-in for the map SDK's layer interface (the SDK can't be had here).
 */
package com.weather.pangea.layer;

public interface Layer {
    boolean isAnimating();

    LayerLoadingState getLoadingState();
}
