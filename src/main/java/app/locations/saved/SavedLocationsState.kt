/*
 * Screen states: Empty, Loading, or Success carrying the rows shown.
 */
package app.locations.saved

sealed interface SavedLocationsState {
    object Empty : SavedLocationsState
    object Loading : SavedLocationsState
    data class Success(val data: List<LocationUiData>) : SavedLocationsState
}
