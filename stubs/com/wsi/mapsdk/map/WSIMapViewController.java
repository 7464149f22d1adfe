// Stand-in for the map SDK (a renderer) that can't be had here: only what the app calls.
package com.wsi.mapsdk.map;

/** Looping settings of a map view. */
public class WSIMapViewController {
    private long[] loopingSpeed = new long[4];

    WSIMapViewController() {
    }

    /**
     * Records the four values: the time between two frames of the loop, how long one pass of the
     * loop takes, and how long its last frame is held (see WSIMap). The fourth is only kept.
     */
    public void setRasterLayerFrameLoopingSpeed(long frameIntervalMillis, long passMillis,
            long lastFrameHoldMillis, long fourth) {
        loopingSpeed = new long[] {frameIntervalMillis, passMillis, lastFrameHoldMillis, fourth};
    }

    long frameIntervalMillis() {
        return loopingSpeed[0];
    }

    long passMillis() {
        return loopingSpeed[1];
    }

    long lastFrameHoldMillis() {
        return loopingSpeed[2];
    }
}
