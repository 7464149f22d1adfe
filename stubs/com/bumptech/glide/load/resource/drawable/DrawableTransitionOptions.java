// Stand-in for Glide's DrawableTransitionOptions (com.bumptech.glide), which can't be had here:
// only the members the promo dialogs call. The stand-in loads nothing, so nothing fades.
package com.bumptech.glide.load.resource.drawable;

import androidx.annotation.NonNull;

public final class DrawableTransitionOptions {
    public DrawableTransitionOptions() {
    }

    @NonNull
    public static DrawableTransitionOptions withCrossFade(int duration) {
        return new DrawableTransitionOptions().crossFade(duration);
    }

    /** A cross-fade of this many milliseconds once the picture is there. */
    @NonNull
    public DrawableTransitionOptions crossFade(int duration) {
        return this;
    }
}
