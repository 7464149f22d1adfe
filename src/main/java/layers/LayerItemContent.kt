/*
 * Draws one cell of the layer grid. The item at the index becomes a LayerButton, marked selected
 * when it equals the config's current weather layer; the click callback and subscriber flag go
 * through unchanged.
 */
package layers

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import app.weather.map.MapConfig
import app.weather.map.MapProjection

internal class LayerItemContent<T>(
    private val items: Array<T>,
    private val config: MapConfig,
    private val onItemClick: (MapProjection) -> Unit,
    private val isSubscriber: Boolean,
) {
    @Composable
    operator fun invoke(itemScope: LazyGridItemScope, index: Int) {
        // T is unconstrained, so a non-MapProjection item throws ClassCastException here.
        val layer = items[index] as MapProjection
        LayerButton(
            layer = layer,
            selected = config.weatherLayer == layer,
            onLayerClicked = onItemClick,
            isSubscriber = isSubscriber,
        )
    }
}
