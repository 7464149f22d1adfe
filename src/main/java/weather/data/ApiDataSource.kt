/*
 * Wraps the weather API so that each fetch takes a coordinate pair and a units string, attaches
 * the shared query map from buildQueryParams, and unwraps the response's data field. Failures
 * other than coroutine cancellation are printed and become null, so callers get null both for
 * errors and for absent data.
 */
package weather.data

import com.ixteren.data.provider.api.model.CurrentConditionItem
import com.ixteren.data.provider.api.model.DailyForecastItem
import com.ixteren.data.provider.api.model.HourlyForecastItem
import java.util.concurrent.CancellationException

class ApiDataSource(
    val weatherApi: WeatherApi
) {

    suspend fun getCurrentConditions(
        latitude: Double,
        longitude: Double,
        units: String
    ): CurrentConditionItem? {
        return try {
            // A null response or null data yields null; only non-null current-condition data is
            // passed through firstOrNull.
            weatherApi.fetchCurrentConditions(
                latitude = latitude,
                longitude = longitude,
                queryParams = buildQueryParams(units)
            )?.data?.firstOrNull()
        } catch (e: Throwable) {
            e.printStackTrace()
            // Cancellation is rethrown so that a cancelled coroutine ends as cancelled and does
            // not go on with a null result. Kotlin's coroutine CancellationException is this
            // java.util.concurrent type on the JVM, and the stack trace is printed first, even for
            // cancellation.
            if (e is CancellationException) throw e
            null
        }
    }

    suspend fun getDailyForecast(
        latitude: Double,
        longitude: Double,
        units: String
    ): List<DailyForecastItem>? {
        return try {
            // Unlike current conditions, the whole list is returned, so an empty list passes
            // through as empty, not null.
            weatherApi.fetchDailyForecast(
                latitude = latitude,
                longitude = longitude,
                queryParams = buildQueryParams(units)
            )?.data
        } catch (e: Throwable) {
            e.printStackTrace()
            if (e is CancellationException) throw e
            null
        }
    }

    suspend fun getHourlyForecast(
        latitude: Double,
        longitude: Double,
        units: String
    ): List<HourlyForecastItem>? {
        return try {
            weatherApi.fetchHourlyForecast(
                latitude = latitude,
                longitude = longitude,
                queryParams = buildQueryParams(units)
            )?.data
        } catch (e: Throwable) {
            e.printStackTrace()
            if (e is CancellationException) throw e
            null
        }
    }

    /**
     * Every call sends the same three fixed keys plus units, which is passed through unchanged;
     * units "x" gives {format=json, platform=android, app=com.ixteren, units=x}.
     */
    fun buildQueryParams(units: String): Map<String, String> {
        return mapOf(
            "format" to "json",
            "platform" to "android",
            "app" to "com.ixteren",
            "units" to units
        )
    }

}
