/*
 * Stand-in for the map SDK's icon marker (the SDK can't be had here).
 */
package com.weather.pangea.model.overlay;

import android.graphics.PointF;

import com.weather.pangea.geom.LatLng;

public final class IconMarker extends Marker {
    private final Icon icon;
    private final float opacity;
    private final float scaleFactor;
    private final float rotation;
    private final boolean overlapAllowed;
    private final boolean collisionAllowed;
    private final float touchPadding;

    public IconMarker(LatLng position, PointF offset, String text, TextStyle textStyle, Icon icon,
                      float opacity, float scaleFactor, float rotation, boolean overlapAllowed,
                      boolean collisionAllowed, float touchPadding) {
        super(position, offset, text, textStyle);
        this.icon = icon;
        this.opacity = opacity;
        this.scaleFactor = scaleFactor;
        this.rotation = rotation;
        this.overlapAllowed = overlapAllowed;
        this.collisionAllowed = collisionAllowed;
        this.touchPadding = touchPadding;
    }

    public Icon getIcon() {
        return icon;
    }

    public float getOpacity() {
        return opacity;
    }

    public float getScaleFactor() {
        return scaleFactor;
    }

    public float getRotation() {
        return rotation;
    }

    public boolean isOverlapAllowed() {
        return overlapAllowed;
    }

    public boolean isCollisionAllowed() {
        return collisionAllowed;
    }

    public float getTouchPadding() {
        return touchPadding;
    }
}
