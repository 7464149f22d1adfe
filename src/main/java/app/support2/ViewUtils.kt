/*
 * Context helpers that convert dp to pixels and load a drawable tinted with a color.
 */
package app.support2

import android.content.Context
import android.graphics.Color
import android.graphics.LightingColorFilter
import android.graphics.drawable.Drawable

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

internal fun Context.dpToPx(dp: Float): Int {
    val density = resources.displayMetrics.density
    // The result is truncated toward zero: 10.5dp at density 1.5 gives 15.75, returned as 15.
    return (dp * density).toInt()
}

internal fun Context.getTintedDrawable(@DrawableRes id: Int, @ColorInt color: Int): Drawable? {
    val drawable = ContextCompat.getDrawable(this, id)
    // White leaves the drawable untouched. mutate() keeps the tint and alpha off other users of
    // the same resource.
    if (color != Color.WHITE && drawable != null) {
        val filter = LightingColorFilter(color, 0x00000000)

        drawable.mutate().colorFilter = filter
        drawable.alpha = Color.alpha(color)
    }
    return drawable
}
