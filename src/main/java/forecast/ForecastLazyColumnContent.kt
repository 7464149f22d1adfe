package forecast

import androidx.compose.foundation.lazy.LazyListScope

/**
 * Adds seven lazy items in a fixed order: location, section title, details, forecast list, alerts,
 * actions, then sunrise and sunset.
 */
class ForecastLazyColumnContent(
    private val itemIndex: Int,
    private val state: ForecastState.ValidState,
    private val onRefreshClick: () -> Unit,
    private val onDismiss: () -> Unit,
    private val onLocationClick: (LocationEntry) -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // This item and the forecast list both receive itemIndex; the other items depend only on
        // state.
        scope.item { LocationItemLambda(state, onLocationClick, onRefreshClick, itemIndex).invoke() }
        scope.item { SectionTitleLambda(state).also { it() } }
        scope.item { SectionDetailLambda(state).also { it() } }
        scope.item { ForecastListLambda(state, onDismiss, itemIndex).also { it() } }
        scope.item { AlertsLambda(state).also { it() } }
        scope.item { ActionsLambda(state).also { it() } }
        scope.item { sunriseSunsetView(state.sunriseSunset) }
    }
}
