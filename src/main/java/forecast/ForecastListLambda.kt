package forecast

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

// Lazy list item showing the daily forecast, in full for subscribers and limited otherwise.
class ForecastListLambda(
    private val state: ForecastState.ValidState,
    private val onSubscribeClick: () -> Unit
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Only non-subscribers get onSubscribeClick, while the subscriber list receives no click
        // handler. Both branches receive the same dailyForecast.
        val isSubscriber = state.isSubscribed
        val list = state.dailyForecast
        if (isSubscriber) {
            ForecastComposables.dailyForecastList(list)
        } else {
            ForecastComposables.dailyForecastListNonSubscriber(list, onSubscribeClick)
        }
    }
}
