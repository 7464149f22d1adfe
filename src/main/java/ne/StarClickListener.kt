/*
 * Handles a tap on one star of a rating bar.
 */
package ne

import android.view.View
import io.torverel.app.review.util.CustomRatingBar

/**
 * Click on the star at the zero-based [index] of [ratingBar]: fills the bar up to that star and
 * reports the one-based star count (1..5), so the fourth star reports 4.
 */
class StarClickListener(private val index: Int, private val ratingBar: CustomRatingBar) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The bar is filled before the listener is told, so a listener that reads the bar sees the
        // new rating. With no listener set, only the bar changes.
        ratingBar.updateRating(index + 1)
        ratingBar.onStarClickedListener?.onStarClicked(index + 1)
    }
}
