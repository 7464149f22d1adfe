/*
 * Implements the composable function type over LazyItemScope for the wind section.
 */
package forecast

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

// Lazy list item showing the wind data.
class ActionsLambda(
    private val state: ForecastState.ValidState
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The scope argument goes unused; only state.wind is passed on.
        ForecastComposables.windView(state.wind)
    }
}
