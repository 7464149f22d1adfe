/*
 * Stand-in for the map SDK's text style (the SDK can't be had here): colour, opacity 0..1, sizes
 * and widths in pixels, halo, rotation, fonts, justification, anchor and a pixel offset. A copy
 * with another offset is made through createBuilderFromStyle().
 */
package com.weather.pangea.model.overlay;

import android.graphics.Point;

import java.util.List;

public final class TextStyle {
    public enum Justification { LEFT, RIGHT, CENTER }

    private final int color;
    private final float opacity;
    private final float size;
    private final int haloColor;
    private final float haloWidth;
    private final float haloBlur;
    private final float rotation;
    private final float maxWidth;
    private final float lineHeight;
    private final List<String> fonts;
    private final Justification justification;
    private final Anchor anchor;
    private final Point offset;

    public TextStyle(int color, float opacity, float size, int haloColor, float haloWidth, float haloBlur,
                     float rotation, float maxWidth, float lineHeight, List<String> fonts,
                     Justification justification, Anchor anchor, Point offset) {
        this.color = color;
        this.opacity = opacity;
        this.size = size;
        this.haloColor = haloColor;
        this.haloWidth = haloWidth;
        this.haloBlur = haloBlur;
        this.rotation = rotation;
        this.maxWidth = maxWidth;
        this.lineHeight = lineHeight;
        this.fonts = fonts;
        this.justification = justification;
        this.anchor = anchor;
        this.offset = offset;
    }

    public int getColor() {
        return color;
    }

    public float getOpacity() {
        return opacity;
    }

    public float getSize() {
        return size;
    }

    public int getHaloColor() {
        return haloColor;
    }

    public float getHaloWidth() {
        return haloWidth;
    }

    public float getHaloBlur() {
        return haloBlur;
    }

    public float getRotation() {
        return rotation;
    }

    public float getMaxWidth() {
        return maxWidth;
    }

    public float getLineHeight() {
        return lineHeight;
    }

    public List<String> getFonts() {
        return fonts;
    }

    public Justification getJustification() {
        return justification;
    }

    public Anchor getAnchor() {
        return anchor;
    }

    public Point getOffset() {
        return offset;
    }

    public Builder createBuilderFromStyle() {
        return new Builder(this);
    }

    /** Copies a style, changing the offset. */
    public static final class Builder {
        private final TextStyle source;
        private Point offset;

        Builder(TextStyle source) {
            this.source = source;
            this.offset = source.offset;
        }

        public Builder setOffset(Point offset) {
            this.offset = offset;
            return this;
        }

        public TextStyle build() {
            return new TextStyle(source.color, source.opacity, source.size, source.haloColor,
                    source.haloWidth, source.haloBlur, source.rotation, source.maxWidth,
                    source.lineHeight, source.fonts, source.justification, source.anchor, offset);
        }
    }
}
