/*
 * Decides from hasSeenOnboarding whether to show the onboarding fragment first or start marketing
 * at once. Both branches set promoListener, add it to marketingPromoHelper.listeners, call
 * MainActivity.initializeMarketing and then handle the launch intent's deep link. In the
 * onboarding branch these steps wait until onboarding finishes. After either branch, it asks the
 * platform helper for consent only if consent is neither completed nor already requested.
 */
package app.injection

import app.map.MapFragment
import com.torverel.ivorysdk.core.PlatformHelper
import com.ixteren.presentation.MainActivity
import marketing.MarketingPromoHelper
import onboarding.OnboardingFragment

internal suspend fun MainActivity.checkOnboarding() =
    when (hasSeenOnboarding()) {
        false -> {
            setupBannerAd()
            // Onboarding is added to the container with that numeric id and put on the back stack
            // under its tag. commitAllowingStateLoss keeps the commit from throwing if the
            // activity state was already saved.
            supportFragmentManager.beginTransaction()
                .add(
                    2131362301,
                    OnboardingFragment().apply {
                        // Registering the promo listener, starting marketing and handling the deep
                        // link all wait until onboarding reports that it finished.
                        onFinished = {
                            promoListener = OnboardingCompletionListener(this@checkOnboarding)
                            val promoHelper = marketingPromoHelper
                            promoListener?.let { promoHelper.listeners.add(it) }
                            MainActivity.initializeMarketing(this@checkOnboarding)
                            handleDeepLink(intent)
                        }
                    },
                    "OnboardingFragment",
                )
                .addToBackStack("OnboardingFragment")
                .commitAllowingStateLoss()
        }
        true -> {
            setupBannerAd()
            promoListener =
                object : MarketingPromoHelper.CompletionListener {
                    override fun onCompletion() {
                        // Nothing runs if no map fragment is found.
                        with(MapFragment.findMapFragment(supportFragmentManager)) {
                            if (this != null) {
                                updateLoopControls()
                                maybeShowUpgradePrompt()
                            }
                        }
                    }
                }
            val promoHelper = marketingPromoHelper
            promoListener?.let { promoHelper.listeners.add(it) }
            MainActivity.initializeMarketing(this@checkOnboarding)
            handleDeepLink(intent)
        }
    }.also {
        // Starts the consent process once; nothing else runs when it completes.
        val helper = ivoryHelper
        val onConsentCompletion: () -> Unit = {}
        if (helper.isConsentCompleted) {
            onConsentCompletion()
        } else {
            helper.consentCompletionListeners.add(onConsentCompletion)
            if (!helper.isConsentRequested) {
                helper.isConsentRequested = true
                PlatformHelper.Instance.StartConsentProcess { helper.onConsentCompleted() }
            }
        }
    }
