/*
 * Renders one location row inside a lazy list item by handing the location and both callbacks to
 * SavedLocationItem, where a long press triggers the delete callback.
 */
package app.locations.saved

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class SavedLocationsItem(
    private val location: LocationUiData,
    private val onItemClick: (LocationUiData) -> Unit,
    private val onDeleteClick: (LocationUiData) -> Unit,
) {
    @Composable
    operator fun LazyItemScope.invoke() =
        SavedLocationItem(
            location = location,
            onLocationClicked = onItemClick,
            onLocationLongClick = onDeleteClick
        )
}
