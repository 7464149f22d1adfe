/*
 * Serves as the content builder for a lazy list showing a loaded forecast, adding seven items in a
 * fixed order. The items are the location, section title, section detail, forecast list, alerts
 * and actions lambdas, then the sunrise/sunset view. All of them render the same valid state, and
 * only the location and forecast-list items receive click callbacks.
 */
package forecast

import androidx.compose.foundation.lazy.LazyListScope

class ForecastLazyColumnContent(
    private val itemIndex: Int,
    private val state: ForecastState.ValidState,
    private val onCloseClick: () -> Unit,
    private val onSubscribeClick: () -> Unit,
    private val onAddClick: (LocationEntry) -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // Each item renders from state and the callbacks alone; itemIndex is not read.
        scope.item { LocationItemLambda(state, onAddClick, onCloseClick).invoke(this) }
        // Calling also with it(this) runs the lambda inside the item scope, the same as the direct
        // invoke above.
        scope.item { SectionTitleLambda(state).also { it(this) } }
        scope.item { SectionDetailLambda(state).also { it(this) } }
        scope.item { ForecastListLambda(state, onSubscribeClick).also { it(this) } }
        scope.item { AlertsLambda(state).also { it(this) } }
        scope.item { ActionsLambda(state).also { it(this) } }
        scope.item { ForecastComposables.sunriseSunsetView(state.sunriseSunset) }
    }
}
