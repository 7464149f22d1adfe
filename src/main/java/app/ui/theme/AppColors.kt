package app.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * The app's screen colours. The dark blue is the one the custom tabs' toolbar uses, so the
 * screens and the tabs match; white text stays readable on all three.
 */
object AppColors {
    val background = Color(0xFF0C416F)
    val headerBackground = Color(0xFF0C416F)
    val buttonBackground = Color(0xFF1F6FB2)
}
