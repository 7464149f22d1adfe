/*
 * Picks one of three screen shapes: loading, failed, or a complete forecast, each carrying the
 * place for the header.
 */
package forecast

/**
 * What the forecast screen shows: a spinner under the header, an error under the header, or the
 * whole forecast.
 */
sealed class ForecastState {
    /** [location] is null only before the first load has named the place. */
    data class LoadingState(val location: LocationEntry?) : ForecastState()

    /**
     * Unlike loading, an error always carries a known place.
     */
    data class ErrorState(val location: LocationEntry) : ForecastState()

    /**
     * Every section is required together, so no partial forecast can be shown.
     */
    data class ValidState(
        val location: LocationEntry,
        val currentConditions: CurrentConditions,
        val hourlyForecast: List<HourlyForecast>,
        val dailyForecast: List<DailyForecast>,
        val details: DetailsData,
        val wind: WindData2,
        val sunriseSunset: SunriseSunset,
        val isSubscribed: Boolean,
    ) : ForecastState()
}
