/*
 * Stand-in for the map SDK's text marker (the SDK can't be had here).
 */
package com.weather.pangea.model.overlay;

import android.graphics.PointF;

import com.weather.pangea.geom.LatLng;

public final class TextMarker extends Marker {
    public TextMarker(LatLng position, PointF offset, String text, TextStyle textStyle) {
        super(position, offset, text, textStyle);
    }

    public void setTextStyle(TextStyle textStyle) {
        replaceTextStyle(textStyle);
    }
}
