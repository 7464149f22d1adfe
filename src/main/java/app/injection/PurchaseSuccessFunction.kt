/*
 * Callback run with a completed purchase record. In the view model's scope it disables ads through
 * the Ivory SDK and reports the purchase id to the marketing promo module.
 */
package app.injection

import androidx.lifecycle.viewModelScope
import app.weather.map.PurchaseRecord
import com.torverel.ivorysdk.core.Ivory_Java
import io.torverel.marketing.promo.MM_MarketingPromo
import kotlinx.coroutines.launch

internal class PurchaseSuccessFunction(
    private val receiver: MainActivityViewModel,
) : (PurchaseRecord) -> Unit {
    override fun invoke(purchase: PurchaseRecord) {
        receiver.apply {
            viewModelScope.launch {
                Ivory_Java.Instance.Ads.Disable()
                MM_MarketingPromo.productPurchased(purchase.id)
            }
        }
    }
}
