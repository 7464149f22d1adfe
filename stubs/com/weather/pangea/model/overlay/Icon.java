/*
 * Stand-in for the map SDK's icon (the SDK can't be had here): an image and the point of it placed
 * on the map position.
 */
package com.weather.pangea.model.overlay;

import android.graphics.Bitmap;

public final class Icon {
    private final Bitmap bitmap;
    private final Anchor anchor;

    public Icon(Bitmap bitmap, Anchor anchor) {
        this.bitmap = bitmap;
        this.anchor = anchor;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public Anchor getAnchor() {
        return anchor;
    }
}
