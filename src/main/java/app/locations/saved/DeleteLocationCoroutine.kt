/*
 * Deletes one saved location through the view model's data access chain, then reloads the list in
 * a new coroutine on the view model's scope.
 */
package app.locations.saved

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class DeleteLocationCoroutine(
    private val viewModel: SavedLocationsViewModel,
    private val location: LocationUiData
) {
    suspend operator fun invoke() {
        // A location whose saved id is null is deleted as id 0L.
        viewModel.locationDeleter.repository.localDataSource.dao.deleteLocation(id = location.savedLocation.id ?: 0L)

        viewModel.viewModelScope.launch { LoadLocationsCoroutine(viewModel).invoke() }
    }
}
