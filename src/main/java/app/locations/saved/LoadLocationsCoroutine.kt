/*
 * Fetches every saved location and emits Empty for an empty list, otherwise Success with the view
 * model's processed rows.
 */
package app.locations.saved

class LoadLocationsCoroutine(
    private val viewModel: SavedLocationsViewModel
) {
    suspend operator fun invoke() {
        val locations = viewModel.fetchSavedLocations.repository.fetchAll()
        val newState = if (locations.isEmpty()) { SavedLocationsState.Empty }
        else { SavedLocationsState.Success(data = viewModel.processLocations(locations = locations)) }

        viewModel.uiState.emit(newState)
    }
}
