package app.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * The app's fixed Compose colours. White text and icons sit on each of them, so all are dark
 * enough to keep it readable. The dark blue is the one the custom tabs' toolbar uses, so the
 * screens and the tabs match.
 */
object AppColors {
    /** Headline text and the onboarding Start button. */
    val text = Color(0xFF1B2A41)

    /** The Layers tab bar and a selected layer or overlay cell; unselected cells use it for ink. */
    val selected = Color(0xFF1E6BD6)

    /** The section header bars of the Layers grid. */
    val sectionHeaderBackground = Color(0xFF44546A)

    val background = Color(0xFF0C416F)
    val headerBackground = Color(0xFF0C416F)
    val buttonBackground = Color(0xFF1F6FB2)

    /** Icons drawn on the white paywall, such as its close button: dark enough to read. */
    val iconTint = Color(0xFF333333)
}
