/*
 * Sizes an image view before its image arrives, using the width and height in its ImageData.
 */
package io.torverel.marketing.promo.util

import android.widget.ImageView
import io.torverel.marketing.promo.model.ImageData

/**
 * Keeps room for [image] before it has loaded: each time the view is laid out, its minimum
 * height follows the picture's aspect ratio at the view's width (1080x540 on a 720 px wide view
 * gives 360 px). Without a positive width and height in the data, nothing changes.
 */
fun ImageView.setupMinHeightForImage(image: ImageData) {
    // A missing size returns before any listener is added. The positive check also keeps the
    // division below away from zero.
    val imageWidth = image.width ?: return
    val imageHeight = image.height ?: return
    if (imageWidth <= 0 || imageHeight <= 0) return
    // The view width is widened to Long so that width times image height cannot overflow Int
    // before the division.
    addOnLayoutChangeListener { view, left, _, right, _, _, _, _, _ ->
        val minHeight = ((right - left).toLong() * imageHeight / imageWidth).toInt()
        // Only a change asks for another layout, so the listener settles after one more pass.
        if (minHeight != view.minimumHeight) {
            view.minimumHeight = minHeight
            // The new layout is posted rather than requested at once, because this listener runs
            // during a layout pass.
            view.post { view.requestLayout() }
        }
    }
}
