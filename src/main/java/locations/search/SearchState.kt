/*
 * Lists every state the search screen can be in, with only `LocationFound` carrying data.
 */
package locations.search

import app.weather.map.LocationData

sealed interface SearchState {
    object Idle : SearchState
    object Invalid : SearchState
    object Empty : SearchState
    object NotFound : SearchState
    data class LocationFound(val location: LocationData) : SearchState
}
