/*
 * Draws one cell of the overlay grid. The item at the index becomes an OverlayButton, marked
 * selected when it is one of the config's severe weather overlays, so several cells can be
 * selected at once. The click callback and subscriber flag go through unchanged.
 */
package layers

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import app.weather.map.MapConfig
import app.weather.map.EnumValue

internal class OverlayItemContent(
    private val items: Array<Any?>,
    private val config: MapConfig,
    private val onItemClick: (EnumValue) -> Unit,
    private val isSubscriber: Boolean,
) {
    @Composable
    operator fun invoke(
        itemScope: LazyGridItemScope,
        index: Int,
    ) {
        // Throws ClassCastException if the item is not an EnumValue.
        val overlay = items[index] as EnumValue
        OverlayButton(
            overlay = overlay,
            selected = overlay in config.severeWeatherOverlays,
            onOverlayClicked = onItemClick,
            isSubscriber = isSubscriber,
        )
    }
}
