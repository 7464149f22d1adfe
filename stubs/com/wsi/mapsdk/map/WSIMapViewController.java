// Stand-in for the map SDK (a renderer) that can't be had here: only what the app calls.
package com.wsi.mapsdk.map;

/** Looping settings of a map view. */
public class WSIMapViewController {
    private long[] loopingSpeed = new long[4];

    WSIMapViewController() {
    }

    /**
     * Records the four values. The stand-in uses only the first, as the time between two frames
     * of the loop (see WSIMap); it animates nothing, so the other three are only kept.
     */
    public void setRasterLayerFrameLoopingSpeed(long frameIntervalMillis, long second, long third, long fourth) {
        loopingSpeed = new long[] {frameIntervalMillis, second, third, fourth};
    }

    long frameIntervalMillis() {
        return loopingSpeed[0];
    }
}
