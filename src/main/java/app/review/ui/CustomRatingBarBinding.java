/*
 * Holds the root view and the six image views of the rating bar. The constructor stores them, and
 * getRoot returns the root.
 */
package app.review.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the custom_rating_bar layout, a merge layout whose root is the rating bar it is
 * inflated into. All views are required and non-null.
 */
public final class CustomRatingBarBinding implements ViewBinding {
    /**
     * Because the layout is a merge, this is the parent the layout was inflated into.
     */
    @NonNull
    public final View rootView;

    /**
     * An image separate from the five stars.
     */
    @NonNull
    public final ImageView fullRatingImage;

    /**
     * star1 through star5 are five separate fields, so code that walks the stars must name each
     * one.
     */
    @NonNull
    public final ImageView star1;

    @NonNull
    public final ImageView star2;

    @NonNull
    public final ImageView star3;

    @NonNull
    public final ImageView star4;

    @NonNull
    public final ImageView star5;

    /**
     * Takes already-found views and stores them without checking them.
     */
    public CustomRatingBarBinding(@NonNull View rootView, @NonNull ImageView fullRatingImage,
            @NonNull ImageView star1, @NonNull ImageView star2, @NonNull ImageView star3,
            @NonNull ImageView star4, @NonNull ImageView star5) {
        this.rootView = rootView;
        this.fullRatingImage = fullRatingImage;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.star5 = star5;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the rating bar itself, since the merge layout has no root of its own.
        return rootView;
    }
}
