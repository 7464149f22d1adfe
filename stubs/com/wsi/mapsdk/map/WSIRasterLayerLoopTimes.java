// Stand-in for the map SDK (a renderer) that can't be had here: only what the app calls.
package com.wsi.mapsdk.map;

/** Passed with the loop callbacks; the app reads nothing from it (frame times come as arguments). */
public final class WSIRasterLayerLoopTimes {
    WSIRasterLayerLoopTimes() {
    }
}
