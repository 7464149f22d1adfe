package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Colours of the forecast screen: dark blue panels under white text, a brighter blue accent (the
 * hourly row and the detail icons) and an orange gradient for the subscribe button.
 */
object AppColors {
    val accent = Color(0xFF0277BD)
    val panelBackground = Color(0xFF0B3C5D)
    val detailsBackground = Color(0xFF102A43)
    val windBackground = Color(0xFF163A5F)
    val screenBackground = Color(0xFF0A2540)
    val gradientStart = Color(0xFFF57C00)
    val gradientEnd = Color(0xFFD84315)

    /** Material theme in these colours, for what the forecast body draws with default colours. */
    @Composable
    fun Theme(content: @Composable () -> Unit) {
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
