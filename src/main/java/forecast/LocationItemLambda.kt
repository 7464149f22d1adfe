package forecast

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

// Lazy list item showing the location header of the forecast screen.
class LocationItemLambda(
    private val state: ForecastState.ValidState,
    private val onAddClick: (LocationEntry) -> Unit,
    private val onCloseClick: () -> Unit
) : @Composable (LazyItemScope) -> Unit {
    /**
     * Renders only the state captured at construction, so showing newer data needs a new instance.
     */
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The LazyItemScope receiver is not used.
        ForecastComposables.locationHeader(state.location, onAddClick, onCloseClick)
    }
}
