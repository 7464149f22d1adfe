package forecast

import app.weather.map.LocationData

class AddLocationCoroutine(private val viewModel: ForecastViewModel, private val location: LocationEntry) {

    /**
     * Saves first, then rebuilds the current state as the same kind with a copy of the entry,
     * keeping all other data.
     */
    suspend fun run() {
        viewModel.saveLocation.invoke(LocationData(location.city, location.location))
        // copy() keeps every field of the entry as passed in, including isSaved.
        val state = viewModel.uiState.value
        viewModel.uiState.value = when (state) {
            is ForecastState.ErrorState -> ForecastState.ErrorState(location.copy())
            is ForecastState.LoadingState -> ForecastState.LoadingState(location.copy())
            is ForecastState.ValidState -> ForecastState.ValidState(
                location.copy(),
                state.currentCondition,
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
