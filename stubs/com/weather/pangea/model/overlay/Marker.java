/*
 * Stand-in for the map SDK's marker overlay (the SDK can't be had here): a position, a pixel
 * offset, and a text (empty for none) with its style.
 */
package com.weather.pangea.model.overlay;

import android.graphics.PointF;

import com.weather.pangea.geom.LatLng;

public abstract class Marker extends Overlay {
    private final LatLng position;
    private final PointF offset;
    private final String text;
    private TextStyle textStyle;

    protected Marker(LatLng position, PointF offset, String text, TextStyle textStyle) {
        this.position = position;
        this.offset = offset;
        this.text = text;
        this.textStyle = textStyle;
    }

    public LatLng getPosition() {
        return position;
    }

    public PointF getOffset() {
        return offset;
    }

    public String getText() {
        return text;
    }

    public TextStyle getTextStyle() {
        return textStyle;
    }

    protected void replaceTextStyle(TextStyle textStyle) {
        this.textStyle = textStyle;
        markDirty();
    }
}
