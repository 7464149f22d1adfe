package app.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * The app's fixed Compose colours. White text and icons sit on each of them, so all are dark
 * enough to keep it readable.
 */
object AppColors {
    /** Headline text and the onboarding Start button. */
    val text = Color(0xFF1B2A41)

    /** The Layers tab bar and a selected layer or overlay cell; unselected cells use it for ink. */
    val selected = Color(0xFF1E6BD6)

    /** The section header bars of the Layers grid. */
    val sectionHeaderBackground = Color(0xFF44546A)
}
