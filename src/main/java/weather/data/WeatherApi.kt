/*
 * Declares the three Retrofit GET endpoints used by ApiDataSource. Each one puts latitude and
 * longitude into the path as their string form, for example 40.5, and appends the map entries as
 * query parameters. Because the functions are suspend and return the body type, Retrofit throws on
 * HTTP error codes or failed parsing instead of returning a value, which is why every call in
 * ApiDataSource is wrapped in try/catch.
 */
package weather.data

import com.ixteren.data.provider.api.model.CurrentConditionResponse
import com.ixteren.data.provider.api.model.DailyForecastResponse
import com.ixteren.data.provider.api.model.HourlyForecastResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface WeatherApi {

    // Hourly Forecast
    @GET("/api/v1/wsi/hourly-forecast/{latitude}/{longitude}")
    suspend fun fetchHourlyForecast(
        @Path(value = "latitude") latitude: Double,
        @Path(value = "longitude") longitude: Double,
        @QueryMap queryParams: Map<String, String>
    ): HourlyForecastResponse

    // Daily Forecast
    @GET("/api/v1/wsi/daily-forecast/{latitude}/{longitude}")
    suspend fun fetchDailyForecast(
        @Path(value = "latitude") latitude: Double,
        @Path(value = "longitude") longitude: Double,
        @QueryMap queryParams: Map<String, String>
    ): DailyForecastResponse

    // Current conditions
    @GET("/api/v1/wsi/current-conditions/{latitude}/{longitude}")
    suspend fun fetchCurrentConditions(
        @Path(value = "latitude") latitude: Double,
        @Path(value = "longitude") longitude: Double,
        @QueryMap queryParams: Map<String, String>
    ): CurrentConditionResponse
}
