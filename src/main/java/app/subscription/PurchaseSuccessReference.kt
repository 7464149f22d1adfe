/*
 * Callback run with a completed purchase record: on the view model's scope it disables ads through
 * Ivory_Java, then sets the view model's state to purchased.
 */
package app.subscription

import app.weather.map.PurchaseRecord
import androidx.lifecycle.viewModelScope
import com.torverel.ivorysdk.core.Ivory_Java
import kotlinx.coroutines.launch

class PurchaseSuccessReference(
    private val viewModel: SubscriptionViewModel
): Function1<PurchaseRecord, Unit> {

    override fun invoke(purchase: PurchaseRecord) {
        viewModel.viewModelScope.launch {
            Ivory_Java.Instance.Ads.Disable()
            viewModel.uiState.value = SubscriptionUiState.SubscriptionPurchasedState
        }
    }
}
