package app.subscription

import app.weather.map.PurchaseRecord
import androidx.lifecycle.viewModelScope
import com.torverel.ivorysdk.core.Ivory_Java
import kotlinx.coroutines.launch

class PurchaseSuccessReference(
    private val receiver: SubscriptionViewModel
): Function1<PurchaseRecord, Unit> {

    /**
     * Runs on the view model's scope, so it is cancelled once that view model is cleared.
     */
    override fun invoke(purchase: PurchaseRecord) {
        receiver.viewModelScope.launch {
            // Ads are disabled before the purchased state is published.
            Ivory_Java.Instance.Ads.Disable()
            val nextState = SubscriptionUiState.SubscriptionPurchasedState
            receiver.uiState.value = nextState
        }
    }
}
