/*
 * Implements the composable function type over LazyItemScope by handing state.hourlyForecast to
 * ForecastComposables.hourlyForecastList and ignoring the scope argument.
 */
package forecast

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

// Lazy list item showing the hourly forecast.
class SectionDetailLambda(
    private val state: ForecastState.ValidState
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        ForecastComposables.hourlyForecastList(state.hourlyForecast)
    }
}
