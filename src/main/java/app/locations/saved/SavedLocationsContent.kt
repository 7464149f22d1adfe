/*
 * Builds the screen's composable by passing the fragment's view model and click handlers to
 * SavedLocationsRoute, with a long press on a location routed to the fragment's onDeleteClicked.
 */
package app.locations.saved

import androidx.compose.runtime.Composable

class SavedLocationsContent(private val fragment: SavedLocationsFragment) {
    @Composable
    operator fun invoke() =
        SavedLocationsRoute(
            viewModel = fragment.viewModel, // Pass the viewModel, it's a member of the Fragment
            onAddClicked = AddClickHandler(fragment),
            onCloseClicked = CloseClickHandler(fragment),
            onLocationClicked = LocationClickHandler(fragment=fragment),
            onLocationLongClick = fragment::onDeleteClicked

        )
}
