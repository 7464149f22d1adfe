/*
 * Stand-in for the map SDK's pixel conversions (the SDK can't be had here).
 */
package com.weather.pangea.util.measurements;

import android.content.Context;

public final class Pixel {
    /** Pixels to density-independent pixels at the context's display density. */
    public static float toDp(float pixels, Context context) {
        return pixels / context.getResources().getDisplayMetrics().density;
    }

    /** Pixels as a multiple of the text size, the unit of the style spec's text lengths. */
    public static float toEms(float textSize, float pixels) {
        return pixels / textSize;
    }
}
