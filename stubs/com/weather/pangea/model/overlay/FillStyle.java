/*
 * Stand-in for the map SDK's fill style (the SDK can't be had here): colour, opacity 0..1 and an
 * optional pattern image.
 */
package com.weather.pangea.model.overlay;

public final class FillStyle {
    private final int color;
    private final float opacity;
    private final Icon pattern;

    public FillStyle(int color, float opacity, Icon pattern) {
        this.color = color;
        this.opacity = opacity;
        this.pattern = pattern;
    }

    public int getColor() {
        return color;
    }

    public float getOpacity() {
        return opacity;
    }

    public Icon getPattern() {
        return pattern;
    }
}
