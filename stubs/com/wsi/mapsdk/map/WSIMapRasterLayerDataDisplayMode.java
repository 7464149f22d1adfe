// Stand-in for the map SDK (a renderer) that can't be had here: only what the app calls.
package com.wsi.mapsdk.map;

/** Whether the active raster layer shows one frame or loops through its frames. */
public enum WSIMapRasterLayerDataDisplayMode {
    STATIC,
    LOOPING
}
