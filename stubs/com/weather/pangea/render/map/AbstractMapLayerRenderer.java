/*
 * Stand-in for the map SDK's base map layer renderer (the SDK can't be had here): told the loading
 * state of the layer it draws; nothing is drawn here.
 */
package com.weather.pangea.render.map;

import com.weather.pangea.layer.LayerLoadingState;

public abstract class AbstractMapLayerRenderer {
    public static void handleLoadingState(AbstractMapLayerRenderer renderer, LayerLoadingState state) {
    }
}
