/*
 * Saves this location through the view model, then rebuilds the current UI state so its location
 * entry is flagged as saved. A loaded forecast keeps all its other fields unchanged.
 */
package forecast

import app.weather.map.LocationData

class AddLocationCoroutine(private val viewModel: ForecastViewModel, private val location: LocationEntry) {

    suspend fun run() {
        viewModel.saveLocation.invoke(LocationData(location.city, location.location))
        // The copy is marked saved, so the header drops its "+" button.
        val state = viewModel.uiState.value
        // The new state takes this class's location, not the one the state already held. The when
        // expression covers all three state kinds, so the state type stays the same.
        viewModel.uiState.value = when (state) {
            is ForecastState.ErrorState -> ForecastState.ErrorState(location.copy(isSaved = true))
            is ForecastState.LoadingState -> ForecastState.LoadingState(location.copy(isSaved = true))
            is ForecastState.ValidState -> ForecastState.ValidState(
                location.copy(isSaved = true),
                state.currentConditions,
                state.hourlyForecast,
                state.dailyForecast,
                state.details,
                state.wind,
                state.sunriseSunset,
                state.isSubscribed
            )
        }
    }
}
