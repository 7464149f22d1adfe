/*
 * Serves current conditions and daily and hourly forecasts per location. It checks an in-memory
 * cache first and falls back to the API data source. A cached entry is used only when its
 * temperature units match the requested measurement system; otherwise every cache is wiped through
 * clearCache and the data is fetched again. API results are mapped to app models and stored under
 * the location key.
 */
package app.repository

import app.cache.MemoryDataSource
import app.weather.map.Condition
import app.weather.map.DailyForecast
import app.weather.map.HourlyForecast
import app.weather.map.Location
import app.weather.map.MeasurementSystem
import weather.data.ApiDataSource

class ForecastRepository(
    private val apiDataSource: ApiDataSource,
    private val memoryDataSource: MemoryDataSource
) {

    /**
     * Clears all three maps together, so a unit mismatch on one kind of data also drops the cached
     * data of the other kinds, for every location.
     */
    fun clearCache() {
        memoryDataSource.conditions.clear()
        memoryDataSource.dailyForecasts.clear()
        memoryDataSource.hourlyForecasts.clear()
    }

    suspend fun currentCondition(location: Location, measurementSystem: MeasurementSystem): Condition? {
        val cachedResult = memoryDataSource.conditions[location]
        cachedResult?.let {
            if (cachedResult.temperatureUnits == measurementSystem.temperatureUnits) {
                return cachedResult
            } else {
                clearCache()
            }
        }
        // A null response or a null toCondition result skips caching and falls through to return
        // null, so the next call tries the API again.
        apiDataSource.getCurrentConditions(location.latitude, location.longitude, measurementSystem.apiValue)?.let {
            it.toCondition()?.let { condition ->
                memoryDataSource.conditions[location] = condition
                return condition
            }
        }
        return null
    }

    suspend fun dailyForecast(location: Location, measurementSystem: MeasurementSystem): List<DailyForecast> {
        val cachedResult = memoryDataSource.dailyForecasts[location]
        cachedResult?.let {
            // An empty list is cached when the API returned nothing; treat it as a miss
            if (cachedResult.isNotEmpty() && cachedResult[0].temperatureUnits == measurementSystem.temperatureUnits) {
                return cachedResult
            } else {
                clearCache()
            }
        }
        val forecasts = apiDataSource.getDailyForecast(location.latitude, location.longitude, measurementSystem.apiValue)?.map {
            it.toDailyForecast()
        }
        // A null API response is stored as an empty list; the check above treats that as a miss,
        // so the next call clears the cache and asks the API again.
        val result = forecasts ?: listOf()
        memoryDataSource.dailyForecasts[location] = result
        return result
    }

    suspend fun hourlyForecast(location: Location, measurementSystem: MeasurementSystem): List<HourlyForecast> {
        val cachedResult = memoryDataSource.hourlyForecasts[location]
        cachedResult?.let {
            if (cachedResult.isNotEmpty() && cachedResult[0].temperatureUnits == measurementSystem.temperatureUnits) {
                return cachedResult
            } else {
                clearCache()
            }
        }
        val forecasts = apiDataSource.getHourlyForecast(location.latitude, location.longitude, measurementSystem.apiValue)?.map {
            it.toHourlyForecast()
        }
        // Only a non-null response is cached; a null response yields an empty list that is not
        // stored.
        forecasts?.let {
            memoryDataSource.hourlyForecasts[location] = it
            return it
        }
        return listOf()
    }

}
