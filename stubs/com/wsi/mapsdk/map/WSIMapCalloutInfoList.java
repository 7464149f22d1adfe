// Stand-in for the map SDK (a renderer) that can't be had here: only what the app calls.
package com.wsi.mapsdk.map;

/** The features under a tap. The stand-in draws no features, so a list is always empty. */
public class WSIMapCalloutInfoList {
    public WSIMapCalloutInfoList() {
    }

    public boolean isEmpty() {
        return true;
    }
}
