/*
 * Hosts the map screen and connects it to billing, onboarding, marketing promos, in-app messages
 * and deep links. onCreate inflates the banner layout, adds the map fragment only on a fresh
 * start, queries purchases when billing last answered OK, launches the onboarding check and
 * subscribes to attribution deep links. As the promo events listener, the activity turns prepare,
 * purchase and restore requests into view-model or billing-manager calls. onDestroy undoes the
 * listener registrations and drops the banner binding. The injected fields must be set before
 * onCreate and initializeMarketing use them.
 */
package com.ixteren.presentation

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import billing.BillingConnectionListener
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLinkResult
import com.torverel.ivorysdk.core.Ivory_Java
import com.ixteren.R
import app.ui.binding.AdBannerBinding
import app.support2.DeepLinks
import io.torverel.marketing.promo.MM_MarketingPromo
import app.ivory.IvoryHelper
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.injection.InjectableActivity
import app.injection.MainActivityViewModel
import app.injection.PurchaseSuccessFunction
import app.injection.checkOnboarding
import app.injection.loadProductDetails
import app.map.MapFragment
import marketing.MarketingPromoHelper
import marketing.PromoEventHandler
import app.subscription.SubscriptionFragment
import app.domain.usecase.BillingRepositoryHolder
import app.domain.usecase.ProfileRepositoryHolder
import app.domain.usecase.SubscriberChecker

class MainActivity : InjectableActivity(), MM_MarketingPromo.EventsListener {

    @Inject
    lateinit var ivoryHelper: IvoryHelper

    internal companion object {

        /**
         * Registers this activity for promo events, gives promos a handler built on the shared
         * helper, and starts in-app messages with the subscriber status. The two lambdas report a
         * message being shown or hidden to that helper. The status is read once here, so a later
         * purchase does not change the value that was passed.
         */
        fun initializeMarketing(activity: MainActivity) {
            val marketingPromoHelper = activity.marketingPromoHelper
            MM_MarketingPromo.registerEventsListener(activity)
            val isSubscriber = activity.isSubscriberUseCase.isSubscriber()
            MM_MarketingPromo.initialize(PromoEventHandler(marketingPromoHelper))
            Ivory_Java.Instance.InAppMessages.StartModuleProcess(
              if (isSubscriber) Ivory_Java.SubscriptionStatus.Subscriber
              else Ivory_Java.SubscriptionStatus.NonSubscriber,
              null,
              { marketingPromoHelper.onInAppMessageShown() },
              { marketingPromoHelper.onInAppMessageHidden() },
              ""
            )
        }
    }

    @Inject
    lateinit var profileRepository: ProfileRepositoryHolder
    private val viewModel: MainActivityViewModel by viewModels()
    @Inject
    lateinit var resumeBilling: BillingRepositoryHolder
    @Inject
    lateinit var marketingPromoHelper: MarketingPromoHelper
    @Inject
    lateinit var isSubscriberUseCase: SubscriberChecker
    private var binding: AdBannerBinding? = null
    /**
     * When set, onDestroy removes it from the helper's listeners so that the helper stops calling
     * back into this activity.
     */
    internal var promoListener: MarketingPromoHelper.CompletionListener? = null

    override fun emitIvoryEvent(event: String) {
        // Access fails if the helper has not been injected yet.
        ivoryHelper
        Ivory_Java.Instance.Events.Emit(event)
    }

    /**
     * The extra is removed before the link starts, so handling the same intent object again finds
     * nothing. A null intent, a missing or blank extra, or a link that DeepLinks cannot map all
     * end here without any action, and a failure to start the activity is swallowed.
     */
    internal fun handleDeepLink(intent: Intent?) {
        intent ?: return
        intent.getStringExtra("deeplink")
            .takeUnless { it.isNullOrBlank() }
            ?.let { DeepLinks.deeplinkIntent(this, it) }
            ?.let {
                intent.removeExtra("deeplink")

                try { startActivity(it) } catch (_: Exception) {}
            }
    }

    internal fun setupBannerAd() {
        // The banner is not set up while the subscription screen is showing; tapping the banner
        // opens that screen.
        if (SubscriptionFragment.isShowing(supportFragmentManager)) return
        binding?.bannerAd?.setup { SubscriptionFragment.show(supportFragmentManager) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = AdBannerBinding.inflate(LayoutInflater.from(this))
        this.binding = binding
        setContentView(binding.root)

        // A recreated activity gets its map screen back from the saved state.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .add(R.id.content, MapFragment(), "MapFragment")
            .commitAllowingStateLoss()

        // Start the billing connection, or run right away if it is already connected.
        val billingManager = resumeBilling.repository.dataProvider.billingManager
        // Work happens only when the last setup answered OK (0). Otherwise neither a query nor a
        // connection is started here.
        if (billingManager.responseCode == 0) {
            // Built once, so the already-connected path and the connection listener get the same
            // work.
            val onConnected = Runnable { billingManager.queryPurchases() }
            if (billingManager.connected) {
                onConnected.run()
            } else {
                billingManager.billingClient.startConnection(BillingConnectionListener(billingManager, onConnected))
            }
        }

        // The onboarding gate shows onboarding on the first run; either way it then starts
        // marketing before the banner, so the banner's tap target and any deep link run after
        // promo listeners are registered.
        lifecycleScope.launchWhenCreated {
            checkOnboarding()
        }

        // A link opens only on a FOUND status with a non-blank value. Unlike handleDeepLink, no
        // extra is removed here; start failures are still swallowed.
        AppsFlyerLib.getInstance().subscribeForDeepLink { result ->
            val deepLinkValue = result.deepLink?.deepLinkValue
            if (result.status == DeepLinkResult.Status.FOUND && !deepLinkValue.isNullOrBlank()) {
                DeepLinks.deeplinkIntent(this, deepLinkValue)?.let {
                    try { startActivity(it) } catch (_: Exception) {}
                }
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        val promoHelper = marketingPromoHelper
        MM_MarketingPromo.unregisterEventsListener(this)
        // Detaches the promo listener and clears the banner's binding, so neither keeps a
        // reference into this destroyed activity.
        promoListener?.let { promoHelper.listeners.remove(it) }
        binding?.bannerAd?.binding = null
    }

    internal suspend fun hasSeenOnboarding(): Boolean = profileRepository.repository.hasSeenOnboarding()

    /** The map is on screen again: the banner follows a subscription bought meanwhile. */
    internal fun onMapScreenResumed() {
        setupBannerAd()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleDeepLink(intent)
    }

    override fun onPreparePurchase(productId: String) {
        val model = viewModel
        // Blank ids are ignored. Loading runs in the view model's scope, so it continues across a
        // configuration change.
        if (productId.isBlank()) return
        model.viewModelScope.launch { model.loadProductDetails(productId) }
    }
    override fun onPurchase(productId: String) {
        val model = viewModel
        // The purchase flow needs a live activity, so a request that arrives while the activity is
        // finishing or destroyed is dropped silently.
        if (productId.isBlank() || isDestroyed || isFinishing) return
        model.subscribe.launchPurchase(this, productId, PurchaseSuccessFunction(model))
    }

    /** The promo's restore asks the store again for the owned purchases, once connected. */
    override fun onRestorePurchase() {
        resumeBilling.repository.dataProvider.billingManager.restorePurchases()
    }

}
