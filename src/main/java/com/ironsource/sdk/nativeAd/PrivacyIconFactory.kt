/*
 * Builds the privacy icon view for a native ad. It loads the image at the given location through
 * the supplied ImageLoader and wraps it in an ImageView. When no location is given, or loading
 * yields no drawable, it falls back to a small bold "i" text badge.
 */
package com.ironsource.sdk.nativeAd

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ironsource.sdk.utils.loaders.ImageLoader

internal class PrivacyIconFactory {
    companion object {
        fun createPrivacyIcon(context: Context, privacyIconUrl: String?, imageLoader: ImageLoader): View {
            if (privacyIconUrl == null)
                return createPlaceholderView(context)

            // getOrNull turns a failed load into null, so load errors end in the placeholder
            // instead of propagating. A successful value must be a Drawable, or the cast throws.
            val drawable = imageLoader.load(privacyIconUrl).getOrNull() as Drawable?
            if (drawable != null) {
                return ImageView(context).apply { setImageDrawable(drawable) }
            }

            return createPlaceholderView(context)
        }

        private fun createPlaceholderView(context: Context): View {
            return TextView(context).apply {
                text = "i"
                this.typeface = Typeface.DEFAULT_BOLD
                this.textSize = 15F

                val shape = GradientDrawable()
                shape.shape = GradientDrawable.OVAL
                shape.setColor(Color.parseColor("#000000"))

                background = shape
                // Alpha applies to the whole view, so both the black oval and the white text are
                // drawn at 0.2 opacity.
                alpha = 0.2F

                // Padding values are raw pixels, not density-scaled.
                setPadding(21, 0, 21, 0)

                setTextColor(Color.parseColor("#FFFFFF"))
            }
        }
    }
}
