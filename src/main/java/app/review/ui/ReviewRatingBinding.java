/*
 * Holds typed references to a rating prompt's ConstraintLayout root and its title, rating bar,
 * rate button and not-now text, with that root returned as the binding's view.
 */
package app.review.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.torverel.app.review.util.CustomRatingBar;

public final class ReviewRatingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView rateButton;

    @NonNull
    public final CustomRatingBar ratingBar;

    @NonNull
    public final TextView notNowText;

    @NonNull
    public final TextView titleText;

    /**
     * The constructor takes notNowText before ratingBar, unlike the field order, so callers must
     * match this order.
     */
    public ReviewRatingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView rateButton,
            @NonNull TextView notNowText, @NonNull CustomRatingBar ratingBar,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.rateButton = rateButton;
        this.ratingBar = ratingBar;
        this.notNowText = notNowText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the same ConstraintLayout given to the constructor, typed as View.
        return rootView;
    }
}
