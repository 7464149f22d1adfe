/*
 * Holds the colors and drawables the rating prompt applies to its window, title, rate button and
 * not-now text; a null tint leaves the button background untinted.
 */
package app.review.prompt

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

data class RatingPromptStyle(
    @ColorInt val backgroundColor: Int = Color.WHITE,
    @ColorInt val titleColor: Int = Color.BLACK,
    @DrawableRes val rateButtonBackground: Int = 2131231435,
    @ColorInt val rateButtonTintColor: Int? = null,
    @ColorInt val rateButtonTextColor: Int = Color.WHITE,
    @ColorInt val notNowTextColor: Int = Color.parseColor("#838383")
)
