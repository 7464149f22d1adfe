/*
 * Shows a five-star rating row that inflates its own layout once inflation finishes, binds a
 * header image and five star images, and attaches a click listener to each star. updateRating
 * paints the first n stars yellow and the rest grey, and shows the header image only at five
 * stars. It is called with 5 at the end of binding, so the bar starts full. onStarClickedListener
 * holds an optional callback that takes a star count.
 */
package io.torverel.app.review.util

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewbinding.ViewBindings
import io.torverel.app.review.R
import app.review.ui.CustomRatingBarBinding

class CustomRatingBar : FrameLayout {
    /**
     * Stays null until onFinishInflate finds all six views; updateRating uses safe calls, so
     * calling it before then does nothing.
     */
    var binding: CustomRatingBarBinding? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    interface OnStarClickedListener {
        fun onStarClicked(stars: Int)
    }

    var onStarClickedListener: OnStarClickedListener? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        val layoutInflater = LayoutInflater.from(context)
        layoutInflater.inflate(R.layout.custom_rating_bar, this)

        // Binds the inflated views by hand; a missing view fails like a generated view binding.
        var missingId = 2131362326
        val fullRatingImage = ViewBindings.findChildViewById<ImageView>(this, missingId)
        if (fullRatingImage != null) {
            missingId = 2131363118
            val star1 = ViewBindings.findChildViewById<ImageView>(this, missingId)
            if (star1 != null) {
                missingId = 2131363119
                val star2 = ViewBindings.findChildViewById<ImageView>(this, missingId)
                if (star2 != null) {
                    missingId = 2131363120
                    val star3 = ViewBindings.findChildViewById<ImageView>(this, missingId)
                    if (star3 != null) {
                        missingId = 2131363121
                        val star4 = ViewBindings.findChildViewById<ImageView>(this, missingId)
                        if (star4 != null) {
                            missingId = 2131363122
                            val star5 = ViewBindings.findChildViewById<ImageView>(this, missingId)
                            if (star5 != null) {
                                binding = CustomRatingBarBinding(this, fullRatingImage, star1, star2, star3, star4, star5)

                                val starViews = listOf(
                                    star1, star2, star3, star4, star5,
                                )

                                // Each star gets its own listener, built from its zero-based index
                                // (0 for star1 through 4 for star5) and this bar.
                                starViews.forEachIndexed { index, starImageView ->
                                    starImageView.setOnClickListener(ne.StarClickListener(index, this))
                                }

                                updateRating(5)
                                return
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the throw stops inflation and leaves
        // binding null.
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
    }

    fun updateRating(stars: Int) {
        // star1 turns yellow for any value, including 0 or negatives, so after this call the row
        // never shows fewer than one lit star.
        binding?.star1?.setImageResource(R.drawable.star_yellow)
        if (stars >= 2) binding?.star2?.setImageResource(R.drawable.star_yellow) else binding?.star2?.setImageResource(R.drawable.star_grey)
        if (stars >= 3) binding?.star3?.setImageResource(R.drawable.star_yellow) else binding?.star3?.setImageResource(R.drawable.star_grey)
        if (stars >= 4) binding?.star4?.setImageResource(R.drawable.star_yellow) else binding?.star4?.setImageResource(R.drawable.star_grey)
        // For example, updateRating(3) gives yellow star1 to star3, grey star4 and star5, and
        // hides the header image; any value above 5 behaves like 5.
        if (stars >= 5) {
            binding?.star5?.setImageResource(R.drawable.star_yellow)
            binding?.fullRatingImage?.visibility = View.VISIBLE
        } else {
            binding?.star5?.setImageResource(R.drawable.star_grey)
            binding?.fullRatingImage?.visibility = View.GONE
        }
    }

    companion object {
        const val DEFAULT_RATING = 0
    }
}
