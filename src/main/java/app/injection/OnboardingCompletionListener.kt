package app.injection

import app.map.MapFragment
import com.ixteren.presentation.MainActivity
import marketing.MarketingPromoHelper

/**
 * Notifies the map fragment, if it is shown, once the promo flow that follows onboarding completes.
 */
internal class OnboardingCompletionListener(
    private val activity: MainActivity,
) : MarketingPromoHelper.CompletionListener {
    override fun onCompletion() {
        // When no map fragment is found, completion is ignored and no permission request happens.
        val mapFragment = MapFragment.findMapFragment(activity.supportFragmentManager)
        mapFragment?.requestLocationPermission(false)
    }
}
