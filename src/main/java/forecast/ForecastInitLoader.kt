/*
 * Builds the forecast screen state for one location. It logs a screen view, resolves the city name
 * and saved flag, and publishes a loading state before any fetch. Current conditions, daily
 * forecasts and hourly forecasts are fetched in that order. A throw from any of them, or a null
 * current condition, ends the load with an error state. On success the raw data is mapped to
 * display strings using the user's time-format preference and published as one valid state
 * together with the subscription flag.
 */
package forecast

import app.ui.TimeFormatter
import app.ui.UnitFormats
import app.weather.map.DayNight
import app.weather.map.Location
import app.weather.map.LocationData
import app.weather.map.TimeFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ForecastInitLoader(private val viewModel: ForecastViewModel, private val location: Location) {

    suspend fun load() {
        // The location is stored before any fetch, so a later subscription refresh can reload it
        // even if this load fails.
        viewModel.location = location
        viewModel.analytics.repository.logEvent(null, "forecast_screen_view")
        val city = viewModel.locationNames.repository.cityName(location)
        val isSaved = viewModel.isSavedLocation.isSavedLocation(LocationData(city, location))
        val cityLocation = LocationEntry(city, location, isSaved)
        // The loading state already carries the resolved city and saved flag, so they can show
        // while the fetches run.
        viewModel.uiState.value = ForecastState.LoadingState(cityLocation)

        // Each fetch failure is printed and turned into an error state with an early return, so
        // this method never publishes a partial valid state.
        val currentWeather = try {
            viewModel.fetchCurrentCondition.invoke(location)
        } catch (e: Throwable) {
            e.printStackTrace()
            viewModel.uiState.value = ForecastState.ErrorState(cityLocation)
            return
        }

        // The summary, details and wind data all read the current conditions, so a null result
        // also ends the load with an error state.
        if (currentWeather == null) {
            viewModel.uiState.value = ForecastState.ErrorState(cityLocation)
            return
        }

        val dailyForecasts = try {
            viewModel.fetchDailyForecast.invoke(location)
        } catch (e: Throwable) {
            e.printStackTrace()
            viewModel.uiState.value = ForecastState.ErrorState(cityLocation)
            return
        }

        val hourlyForecasts = try {
            viewModel.fetchHourlyForecast.invoke(location)
        } catch (e: Throwable) {
            e.printStackTrace()
            viewModel.uiState.value = ForecastState.ErrorState(cityLocation)
            return
        }

        // Preferences and subscription status are read only after all three fetches succeed.
        val preferences = viewModel.fetchPreferences.fetchPreferences()
        val isSubscribed = viewModel.subscriptions.isSubscriber()

        // Map to UI models
        val currentCondition = CurrentConditions(
            currentWeather.weatherDescription,
            viewModel.conditionIconResolver.conditionIcon(currentWeather.icon, DayNight.DAY),
            UnitFormats.formatDegrees(currentWeather.temperature),
            high(dailyForecasts),
            low(dailyForecasts),
        )

        val uiHourlyForecasts = hourlyForecasts.map {
            // A missing datetime gives an empty time label.
            val dateString = it.datetime?.let { datetime ->
                val calendar = Calendar.getInstance()
                calendar.time = datetime
                // Calendar.HOUR runs 0 to 11, so 13:00 shows as "1PM" and noon as "12PM"; the
                // 24-hour branch shows "13:00".
                if (preferences.timeFormat == TimeFormat.F_12_HOURS) {
                    "${calendar.get(Calendar.HOUR).takeIf { hour -> hour != 0 } ?: 12}${if (calendar.get(Calendar.AM_PM) == Calendar.AM) "AM" else "PM"}"
                } else {
                    "${calendar.get(Calendar.HOUR_OF_DAY)}:00"
                }
            } ?: ""

            HourlyForecast(
                viewModel.conditionIconResolver.conditionIcon(it.icon, it.dayOrNight),
                dateString,
                UnitFormats.formatPercent(it.precipitation),
                UnitFormats.formatDegrees(it.temperature),
                it.weatherDescription
            )
        }

        val uiDailyForecasts = dailyForecasts.map {
            // When the date is null, the raw day value is used instead. A new formatter is built
            // for each entry, using the device's default locale.
            val timestamp = it.date?.let {
                SimpleDateFormat("EEE, MMM d", Locale.getDefault()).format(it)
            } ?: it.day

            DailyForecast(
                timestamp,
                viewModel.conditionIconResolver.conditionIcon(it.icon ?: currentWeather.icon, DayNight.DAY),
                UnitFormats.formatPercent(it.precipitation),
                "${UnitFormats.formatDegrees(it.high)}/${UnitFormats.formatDegrees(it.low)}",
                it.weatherDescription ?: ""
            )
        }

        val details = DetailsData(
            UnitFormats.formatDegrees(currentWeather.apparentTemperature),
            "${currentWeather.visibility} ${currentWeather.visibilityUnits}",
            UnitFormats.formatPercent(currentWeather.humidity),
            UnitFormats.formatDegrees(currentWeather.dewPoint)
        )

        val windData = WindData2(
            "${currentWeather.windSpeed} ${currentWeather.windSpeedUnits}",
            "${currentWeather.pressure} in"
        )

        // Sunrise and sunset come from the first daily entry. An empty list or a missing time
        // gives an empty string.
        val today = dailyForecasts.getOrNull(0)
        val sunriseSunset = SunriseSunset(
            today?.sunrise?.let { TimeFormatter.formatTime(it, preferences.timeFormat) } ?: "",
            today?.sunset?.let { TimeFormatter.formatTime(it, preferences.timeFormat) } ?: ""
        )

        // Replaces the loading state with the full result in a single assignment.
        viewModel.uiState.value = ForecastState.ValidState(
            cityLocation,
            currentCondition,
            uiHourlyForecasts,
            uiDailyForecasts,
            details,
            windData,
            sunriseSunset,
            isSubscribed
        )
    }

    /**
     * Formats the first daily entry's high. It returns an empty string when the list is empty or
     * the value is null.
     */
    private fun high(dailyForecasts: List<app.weather.map.DailyForecast>): String {
        return dailyForecasts.getOrNull(0)?.high?.let { UnitFormats.formatDegrees(it) } ?: ""
    }

    /**
     * Works like high, but for the first entry's low.
     */
    private fun low(dailyForecasts: List<app.weather.map.DailyForecast>): String {
        return dailyForecasts.getOrNull(0)?.low?.let { UnitFormats.formatDegrees(it) } ?: ""
    }
}
