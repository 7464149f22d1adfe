/*
 * Renders one hourly forecast entry through the shared composable. The item scope it is given is
 * not used.
 */
package forecast

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class HourlyForecastListItem(private val hourlyEntry: HourlyForecast) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        ForecastComposables.hourlyForecastItem(hourlyEntry)
    }
}
