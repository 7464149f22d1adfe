/*
 * Stand-in for the map SDK's stroke style (the SDK can't be had here): colour, opacity 0..1,
 * width and offset in pixels, join and cap, join limit, dash pattern in pixels (empty for a solid
 * line) and an optional pattern image. Made by StrokeStyleBuilder.
 */
package com.weather.pangea.model.overlay;

import java.util.List;

public final class StrokeStyle {
    public enum JoinType { BEVEL, ROUND, MITER }

    public enum CapType { BUTT, ROUND, SQUARE }

    private final int color;
    private final float opacity;
    private final float width;
    private final float offset;
    private final JoinType join;
    private final CapType cap;
    private final float joinLimit;
    private final List<Integer> dashPattern;
    private final Icon pattern;

    StrokeStyle(StrokeStyleBuilder builder) {
        color = builder.color;
        opacity = builder.opacity;
        width = builder.width;
        offset = builder.offset;
        join = builder.join;
        cap = builder.cap;
        joinLimit = builder.joinLimit;
        dashPattern = builder.dashPattern;
        pattern = builder.pattern;
    }

    public int getColor() {
        return color;
    }

    public float getOpacity() {
        return opacity;
    }

    public float getWidth() {
        return width;
    }

    public float getOffset() {
        return offset;
    }

    public JoinType getJoin() {
        return join;
    }

    public CapType getCap() {
        return cap;
    }

    public float getJoinLimit() {
        return joinLimit;
    }

    public List<Integer> getDashPattern() {
        return dashPattern;
    }

    public Icon getPattern() {
        return pattern;
    }
}
