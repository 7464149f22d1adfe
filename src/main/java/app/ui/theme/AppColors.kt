package app.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * The app's fixed Compose colours.
 */
object AppColors {
    /** Icons drawn on the white paywall, such as its close button: dark enough to read. */
    val iconTint = Color(0xFF333333)
}
