// Stand-in for Glide (com.bumptech.glide), which can't be had here: the entry point the promo
// dialogs call. Nothing is loaded from the network; see RequestBuilder.into.
package com.bumptech.glide;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public final class Glide {
    private Glide() {
    }

    /** A request manager for loads shown in this fragment. */
    @NonNull
    public static RequestManager with(@NonNull Fragment fragment) {
        return new RequestManager();
    }
}
