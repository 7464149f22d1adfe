package app.review.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.torverel.app.review.util.CustomRatingBar;

/**
 * View binding for the rating prompt layout. All five views are required and non-null.
 */
public final class ReviewRatingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final CustomRatingBar ratingBar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView footerText;

    /**
     * The constructor takes titleText before ratingBar, unlike the field order, so callers must
     * match this order.
     */
    public ReviewRatingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bodyText,
            @NonNull TextView titleText, @NonNull CustomRatingBar ratingBar,
            @NonNull TextView footerText) {
        this.rootView = rootView;
        this.bodyText = bodyText;
        this.ratingBar = ratingBar;
        this.titleText = titleText;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
