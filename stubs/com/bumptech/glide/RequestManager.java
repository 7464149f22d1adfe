// Stand-in for Glide's RequestManager (com.bumptech.glide), which can't be had here: only the
// members the promo dialogs call.
package com.bumptech.glide;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class RequestManager {
    RequestManager() {
    }

    /** A request whose result is a Drawable. */
    @NonNull
    public RequestBuilder<Drawable> asDrawable() {
        return new RequestBuilder<>();
    }

    /** A Drawable request for this URL. */
    @NonNull
    public RequestBuilder<Drawable> load(@Nullable String url) {
        return asDrawable().load(url);
    }
}
