package weather.data

import com.ixteren.data.provider.api.model.CurrentConditionResponse
import com.ixteren.data.provider.api.model.DailyForecastResponse
import com.ixteren.data.provider.api.model.HourlyForecastResponse
import rk.f_2
import rk.s_2
import rk.u_2

/**
 * Each path carries latitude and longitude as placeholders bound to the matching parameters.
 * queryParams supplies the remaining query, which ApiDataSource builds identically for all three
 * calls.
 */
interface WeatherApi {

    // Hourly Forecast
    @f_2("/api/v1/wsi/hourly-forecast/{latitude}/{longitude}")
    suspend fun fetchHourlyForecast(
        @s_2(value = "latitude") latitude: Double,
        @s_2(value = "longitude") longitude: Double,
        @u_2() queryParams: Map<String, String>
    ): HourlyForecastResponse

    // Daily Forecast
    @f_2("/api/v1/wsi/daily-forecast/{latitude}/{longitude}")
    suspend fun fetchDailyForecast(
        @s_2(value = "latitude") latitude: Double,
        @s_2(value = "longitude") longitude: Double,
        @u_2() queryParams: Map<String, String>
    ): DailyForecastResponse

    // Current conditions
    @f_2("/api/v1/wsi/current-conditions/{latitude}/{longitude}")
    suspend fun fetchCurrentConditions(
        @s_2(value = "latitude") latitude: Double,
        @s_2(value = "longitude") longitude: Double,
        @u_2() queryParams: Map<String, String>
    ): CurrentConditionResponse
}
