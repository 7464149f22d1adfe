// Stand-in for Glide's Preconditions (com.bumptech.glide), which can't be had here: only the
// null check the app's file decoder calls.
package com.bumptech.glide.util;

import androidx.annotation.NonNull;

public final class Preconditions {
    private Preconditions() {
    }

    /** Returns arg, or throws NullPointerException when it is null. */
    @NonNull
    public static <T> T checkNotNull(T arg) {
        if (arg == null) {
            throw new NullPointerException("Argument must not be null");
        }
        return arg;
    }
}
