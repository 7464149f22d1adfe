/*
 * Stand-in for the map SDK's density-independent pixel conversions (the SDK can't be had here).
 */
package com.weather.pangea.util.measurements;

import android.content.Context;

public final class Dp {
    /** Density-independent pixels to pixels at the context's display density. */
    public static float toPixel(float dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
