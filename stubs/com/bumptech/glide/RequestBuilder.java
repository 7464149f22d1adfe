// Stand-in for Glide's RequestBuilder (com.bumptech.glide), which can't be had here: only the
// members the promo dialogs call. It loads nothing: into() shows a plain grey placeholder behind
// the target's (empty) picture, over whatever room the view has.
package com.bumptech.glide;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public final class RequestBuilder<TranscodeType> {
    /** Grey of the placeholder shown where the picture would be. */
    private static final int PLACEHOLDER_COLOR = 0xFFCFD8DC;

    RequestBuilder() {
    }

    @NonNull
    public RequestBuilder<TranscodeType> load(@Nullable String url) {
        return this;
    }

    @NonNull
    public RequestBuilder<TranscodeType> fitCenter() {
        return this;
    }

    @NonNull
    public RequestBuilder<TranscodeType> transition(@NonNull DrawableTransitionOptions options) {
        return this;
    }

    /** Shows the placeholder in the view; nothing is fetched. */
    public void into(@NonNull ImageView view) {
        view.setImageDrawable(null);
        view.setBackgroundColor(PLACEHOLDER_COLOR);
    }
}
