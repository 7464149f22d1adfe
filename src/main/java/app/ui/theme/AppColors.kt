/*
 * Fixed Compose colours for the app's screens, plus a Material theme built from three of them for
 * the forecast screen.
 */
package app.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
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

    /**
     * background and headerBackground hold the same dark blue.
     */
    val background = Color(0xFF0C416F)
    val headerBackground = Color(0xFF0C416F)
    val buttonBackground = Color(0xFF1F6FB2)

    /** Icons drawn on the white paywall, such as its close button: dark enough to read. */
    val iconTint = Color(0xFF333333)

    // The forecast screen: dark blue panels under white text, a brighter blue accent (the hourly
    // row and the detail icons) and an orange gradient for the subscribe button.
    val accent = Color(0xFF0277BD)
    /**
     * The three panel shades and the screen background are all dark blues close to each other.
     */
    val panelBackground = Color(0xFF0B3C5D)
    val detailsBackground = Color(0xFF102A43)
    val windBackground = Color(0xFF163A5F)
    val screenBackground = Color(0xFF0A2540)
    /**
     * The subscribe button's gradient runs from gradientStart to gradientEnd.
     */
    val gradientStart = Color(0xFFF57C00)
    val gradientEnd = Color(0xFFD84315)

    /** Material theme in these colours, for what the forecast body draws with default colours. */
    @Composable
    fun Theme(content: @Composable () -> Unit) {
        // Only primary, background and surface are set; every other role keeps lightColorScheme's
        // default.
        MaterialTheme(
            colorScheme = lightColorScheme(
                primary = accent,
                background = screenBackground,
                surface = panelBackground,
            ),
            content = content
        )
    }
}
