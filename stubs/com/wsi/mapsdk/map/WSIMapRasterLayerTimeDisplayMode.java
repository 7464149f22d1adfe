// Stand-in for the map SDK (a renderer) that can't be had here: only what the app calls.
package com.wsi.mapsdk.map;

/** Used by the app as a type only; no value is named, and the stand-in reports none (null). */
public enum WSIMapRasterLayerTimeDisplayMode {
}
