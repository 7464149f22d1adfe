/*
 * Three plain maps keyed by Location, one for each forecast kind. Lookups rely on Location's
 * equals and hashCode. HashMap has no locking, so callers must keep reads and writes on one thread
 * or guard them.
 */
package app.cache

import app.weather.map.Condition
import app.weather.map.DailyForecast
import app.weather.map.HourlyForecast
import app.weather.map.Location

/**
 * Forecasts fetched in this process, per location; ForecastRepository reads them before asking
 * the API and empties them all when the units change.
 */
class MemoryDataSource {
    val conditions = HashMap<Location, Condition>()
    val dailyForecasts = HashMap<Location, List<DailyForecast>>()
    val hourlyForecasts = HashMap<Location, List<HourlyForecast>>()
}
