/*
 * Shows the map layer picker as a Compose screen backed by LayersViewModel, and blocks paid
 * choices for users without a subscription. Taps on a layer or overlay reach onLayerClicked or
 * onOverlayClicked. Each first logs an analytics event chosen by enum ordinal, then either opens
 * SubscriptionFragment or passes the choice to the view model in its coroutine scope. The view
 * model holds the dismiss callback only while a view exists, and the subscription is refreshed on
 * each resume.
 */
package layers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.domain.usecase.SubscriptionAnalytics
import app.locations.saved.HiltFragment
import app.subscription.SubscriptionFragment
import app.ui.createComposeView
import app.weather.map.EnumValue
import app.weather.map.MapProjection
import com.ixteren.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LayersFragment : HiltFragment() {

    /**
     * Hilt injects this before use. It supplies the event repository and the subscriber check that
     * picks some event names.
     */
    @Inject
    lateinit var analytics: SubscriptionAnalytics

    private val viewModel: LayersViewModel by viewModels()

    /**
     * The host sets this before the view is created; the view model keeps the value it has at
     * onViewCreated.
     */
    var onDismiss: () -> Unit = {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return createComposeView {
            LayersRoute(
                viewModel = viewModel,
                onCloseClicked = ::onCloseClicked,
                onLayerClicked = ::onLayerClicked,
                onOverlayClicked = ::onOverlayClicked,
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Stops the view model, which outlives this view, from holding the host's dismiss
        // callback.
        viewModel.onDismiss = {}
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.onDismiss = onDismiss
    }

    override fun onResume() {
        super.onResume()

        // Launched on every resume in the view model's scope, so it keeps running even if this
        // view is destroyed first.
        viewModel.viewModelScope.launch {
            viewModel.refreshSubscription()
        }
    }

    private fun onCloseClicked() {
        parentFragmentManager.popBackStack()
    }

    private fun onLayerClicked(layer: MapProjection) {
        val events = analytics.repository
        // Event names are chosen by enum ordinal, so reordering MapProjection changes which event
        // is logged. Ordinals above 5 log nothing.
        when (layer.ordinal) {
            0 -> events.logEvent(null, "select_layer_radar")
            1 -> events.logEvent(null, "select_layer_radar_over_satellite")
            2 -> events.logEvent(null, "select_layer_satellite")
            3 -> if (!analytics.isSubscriber.isSubscriber()) {
                events.logEvent(null, "snow_fall_layer_to_sub_screen")
            } else {
                events.logEvent(null, "select_layer_snowfall")
            }
            4 -> events.logEvent(null, "select_layer_surface_temp_land")
            5 -> events.logEvent(null, "select_layer_wind_speed")
        }
        // Logging runs before this check, so a tap is logged even when it ends on the subscription
        // screen. For ordinal 3 the event name comes from analytics.isSubscriber, while this check
        // uses viewModel.subscribed.
        if (layer.requiresSubscription && !viewModel.subscribed) {
            showSubscription()
        } else {
            viewModel.viewModelScope.launch {
                viewModel.onLayerClicked(layer)
            }
        }
    }

    private fun onOverlayClicked(overlay: EnumValue) {
        val events = analytics.repository
        // Same ordinal mapping for EnumValue. Only ordinals 0 to 9 log an event.
        when (overlay.ordinal) {
            0 -> if (!analytics.isSubscriber.isSubscriber()) {
                events.logEvent(null, "storm_tracks_layer_to_sub_screen")
            } else {
                events.logEvent(null, "selected_overlay_storm_tracks")
            }
            1 -> events.logEvent(null, "selected_overlay_lightning")
            2 -> events.logEvent(null, "selected_overlay_tropical_tracks")
            3 -> events.logEvent(null, "selected_overlay_earthquakes")
            4 -> events.logEvent(null, "selected_overlay_winter")
            5 -> events.logEvent(null, "selected_overlay_flood")
            6 -> events.logEvent(null, "selected_overlay_marine")
            7 -> events.logEvent(null, "selected_overlay_severe")
            8 -> events.logEvent(null, "selected_overlay_tropical")
            9 -> events.logEvent(null, "selected_overlay_other")
        }
        // Same check as for layers: a paid overlay tapped without a subscription opens the
        // subscription screen and never reaches the view model.
        if (overlay.requiresSubscription && !viewModel.subscribed) {
            showSubscription()
        } else {
            viewModel.viewModelScope.launch {
                viewModel.onOverlayClicked(overlay)
            }
        }
    }

    private fun showSubscription() {
        // Adds the fragment on top of R.id.container instead of replacing what is there. The
        // animations are given in enter, exit, pop-enter, pop-exit order. The back-stack entry
        // lets back or onCloseClicked remove it, and commitAllowingStateLoss lets the commit run
        // even after state is saved.
        parentFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.slide_in_up_modal, R.anim.slide_out_down_modal)
            .add(R.id.container, SubscriptionFragment(), "SubscriptionFragment")
            .addToBackStack("SubscriptionFragment")
            .commitAllowingStateLoss()
    }
}
