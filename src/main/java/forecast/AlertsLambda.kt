/*
 * A composable function object over LazyItemScope that hands state.details to
 * ForecastComposables.detailsView and ignores the scope argument.
 */
package forecast

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

// Lazy list item showing the weather details.
class AlertsLambda(
    private val state: ForecastState.ValidState
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        ForecastComposables.detailsView(state.details)
    }
}
