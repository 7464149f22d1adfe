/*
 * Drives a subscription paywall screen by building a display config from a remote config JSON
 * string or a built-in default, resuming purchase queries on the billing manager, and fetching
 * subscription products. Progress is published through uiState as loading, loaded or error. Code
 * outside the class also writes uiState, as PurchaseSuccessReference does with the purchased
 * state. Every listener callback except onCloseVisibilityChanged has an empty body. That one
 * re-emits the loaded state with the new close-button flag.
 */
package app.subscription

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.ui.SubscriptionPaywallView
import app.domain.usecase.BillingRepositoryHolder
import app.domain.usecase.PurchaseUseCase
import app.domain.usecase.RemoteConfigHolder
import app.domain.usecase.SubscriptionProductsFetcher
import billing.BillingConnectionListener
import billing2.BadgeType
import billing2.BillingConfigData
import billing2.ButtonPlacement
import billing2.PriceBreakdown
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.torverel.billing.view.SubscriptionOptionView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.json.JSONObject
import subscription.SubscriberWrapper

class SubscriptionViewModel(
    resumeBilling: BillingRepositoryHolder,
    getSubscriptionConfigData: RemoteConfigHolder,
    private val fetchSubscriptionDetails: SubscriptionProductsFetcher,
    val subscribe: PurchaseUseCase,
    private val adsEngine: SubscriberWrapper
) : ViewModel(), SubscriptionPaywallView.Listener {


    /**
     * Holds the latest value from onCloseVisibilityChanged, starting false. Each loaded state
     * carries the value current when it is built.
     */
    private var closeButtonEnabled: Boolean = false
    /**
     * Public and mutable so that other classes can set states. It stays at Loading until the
     * product fetch finishes or fails.
     */
    val uiState = MutableStateFlow<SubscriptionUiState>(SubscriptionUiState.Loading)
    /**
     * Read-only mirror of uiState, started eagerly on viewModelScope with uiState's current value.
     */
    val stateFlow = uiState.stateIn(viewModelScope, SharingStarted.Eagerly, uiState.value)
    private val config: BillingConfigData
    /**
     * Stays empty until the fetch succeeds, so a close-visibility change before then emits a
     * loaded state with no products.
     */
    private var products = emptyList<ProductDetails>()

    init {
        val subConfigData = getSubscriptionConfigData.remoteConfigRepository.remoteConfig.getString("android_subscription_config")
        // A blank remote value falls back to the built-in JSON. A non-blank but malformed string
        // makes JSONObject throw from the constructor.
        val jsonString = subConfigData.takeIf { it.isNotBlank() } ?:
        """
{
  "firstProductId": "stormwatch_plus_annual",
  "secondProductId": "stormwatch_plus_monthly",
  "showSecondButton": true,
  "closeButtonType": "top_button",
  "closeButtonSecondsToAppear": 0,
  "showPriceBelowCta": true,
  "priceBreakdown": "monthly",
  "showCrossedOutPrice": true
}
""".trimIndent()

        val data = JSONObject(jsonString)
        val firstProductId = data.getString("firstProductId") ?: throw IllegalArgumentException("Invalid JSON - missing firstProductId: $jsonString")
        // org.json getString throws when the key is absent, so secondProductId is required even
        // though most other keys have defaults.
        val secondProductId = data.getString("secondProductId")
        val showSecondButton = if (data.has("showSecondButton")) data.getBoolean("showSecondButton") else true
        // The value is upper-cased before lookup, so "top_button" maps to TOP_BUTTON. An unknown
        // name makes valueOf throw, which is caught and also yields TOP_BUTTON.
        val closeButtonType = if(data.has("closeButtonType")) {
            try {
                ButtonPlacement.valueOf(data.getString("closeButtonType").uppercase())
            } catch (ex: Throwable) {
                ex.printStackTrace()
                ButtonPlacement.TOP_BUTTON
            }
        } else ButtonPlacement.TOP_BUTTON
        val closeButtonSecondsToAppear = if (data.has("closeButtonSecondsToAppear")) data.getInt("closeButtonSecondsToAppear") else 0
        val showPriceBelowCta =
            if (data.has("showPriceBelowCta")) data.getBoolean("showPriceBelowCta") else true
        // "monthly" becomes MONTHLY. Absent or unrecognised values give null rather than a
        // default.
        val priceBreakdown = if (data.has("priceBreakdown")) {
            try {
                PriceBreakdown.valueOf(
                    data.getString("priceBreakdown").uppercase()
                )
            } catch (ex: Throwable) {
                ex.printStackTrace()
                null
            }
        } else null
        // Defaults to false when absent, although the built-in JSON sets it to true.
        val showCrossedOutPrice =
            if (data.has("showCrossedOutPrice")) data.getBoolean("showCrossedOutPrice") else false
        // A missing key gives DISCOUNT_PERCENTAGE, but a present key with an unknown name gives
        // null.
        val firstProductBadgeType = if(data.has("firstProductBadgeType")) {
            try {
                BadgeType.valueOf(data.getString("firstProductBadgeType").uppercase())
            } catch (ex: Throwable) {
                ex.printStackTrace()
                null
            }
        } else BadgeType.DISCOUNT_PERCENTAGE
        config = BillingConfigData(
            firstProductId = firstProductId,
            secondProductId = secondProductId,
            showSecondButton = showSecondButton,
            closeButtonType = closeButtonType,
            closeButtonSecondsToAppear = closeButtonSecondsToAppear,
            showPriceBelowCta = showPriceBelowCta,
            priceBreakdown = priceBreakdown,
            showCrossedOutPrice = showCrossedOutPrice,
            firstProductBadgeType = firstProductBadgeType
        )

        with(resumeBilling.repository.dataProvider.billingManager) {
            // When the response code is anything but OK, no purchase query is started here.
            if (responseCode == BillingClient.BillingResponseCode.OK) {
                // Run right away when connected, otherwise once the billing connection is set up
                val resumeTask = Runnable { queryPurchases() }
                if (connected) {
                    resumeTask.run()
                } else {
                    billingClient.startConnection(BillingConnectionListener(this, resumeTask))
                }
            }
        }

        viewModelScope.launch {
            try {
                // config is assigned before this launch, so the loaded state built below always
                // sees it.
                products = fetchSubscriptionDetails.fetchSubscriptionProducts()
            } catch (e: Throwable) {
                e.printStackTrace()
                // Returning here keeps the error state from being replaced by a loaded state with
                // empty products.
                uiState.value = SubscriptionUiState.SubscriptionErrorState
                return@launch
            }
            viewModelScope.launch {
                uiState.value = SubscriptionUiState.SubscriptionLoadedState(products, config, closeButtonEnabled)
            }
        }
    }

    override fun onPurchaseClicked(productId: String) {
    }

    /**
     * Stores the flag, then emits a loaded state with the current products and config. This
     * replaces whatever state is current, including Loading or the error state.
     */
    override fun onCloseVisibilityChanged(visible: Boolean) {
        closeButtonEnabled = visible
        viewModelScope.launch {
            uiState.value = SubscriptionUiState.SubscriptionLoadedState(products, config, closeButtonEnabled)
        }
    }

    override fun onCloseClicked() {

    }

    override fun onProductIdsReady(productIds: ArrayList<String>) {

    }

    override fun onRestoreClicked() {

    }

    override fun onProductSelected(productId: String) {

    }

    override fun onOptionBound(view: SubscriptionOptionView, details: ProductDetails) {

    }
}
