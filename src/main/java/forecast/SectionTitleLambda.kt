package forecast

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

// Lazy list item showing the current conditions header.
class SectionTitleLambda(
    private val state: ForecastState.ValidState
) : @Composable (LazyItemScope) -> Unit {
    /**
     * Renders only the captured state's currentConditions, and the scope receiver is unused.
     */
    @Composable
    override fun invoke(scope: LazyItemScope) {
        ForecastComposables.currentConditionsHeader(state.currentConditions)
    }
}
