/*
 * Hosts a Compose forecast screen for one coordinate pair. show() adds the fragment over
 * R.id.container with the latitude and longitude in its arguments, onViewCreated reads them back
 * and asks the view model to fetch, and onResume forwards to the view model. In the route's
 * callbacks, an added location goes to the view model, close pops the back stack, and subscribe
 * pushes a SubscriptionFragment with the same transaction pattern as show().
 */
package forecast

import app.subscription.SubscriptionFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import app.ui.ComposeViews
import com.ixteren.R
import app.weather.map.Location
import app.locations.saved.HiltFragment

class ForecastFragment : HiltFragment() {

    private val viewModel: ForecastViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeViews.createComposeView(this) {
            ForecastComposables.forecastRoute(
                 viewModel = viewModel,
                 onAddClicked = { location ->
                     viewModel.addLocation(location)
                 },
                 onCloseClicked = { parentFragmentManager.popBackStack() },
                 onSubscribeClicked = {
                     parentFragmentManager
                         .beginTransaction()
                         .setCustomAnimations(
                             R.anim.slide_in_right,
                             R.anim.slide_out_left,
                             R.anim.slide_in_left,
                             R.anim.slide_out_right
                         )
                         .add(R.id.container, SubscriptionFragment(), "SubscriptionFragment")
                         .addToBackStack("SubscriptionFragment")
                         .commitAllowingStateLoss()
                 }
            )
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bundle.getDouble gives 0.0 for a missing key, and the elvis only covers a null bundle,
        // so a fragment not built by show() fetches for (0.0, 0.0).
        val lat = arguments?.getDouble("lat") ?: 0.0
        val long = arguments?.getDouble("long") ?: 0.0
        val location = Location(lat, long)

        // This runs on every view creation, so a recreated view triggers another fetch.
        viewModel.fetchForecastForLocation(location)
    }

    companion object {
        fun show(fragmentManager: FragmentManager, location: Location) {
            // add keeps the current fragment beneath, and the back-stack entry lets back pop this
            // one with the last two animations. commitAllowingStateLoss does not throw if called
            // after the host has saved its state.
            fragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.slide_in_right,
                    R.anim.slide_out_left,
                    R.anim.slide_in_left,
                    R.anim.slide_out_right
                )
                .add(R.id.container, ForecastFragment().apply {
                    // These keys must match the ones onViewCreated reads.
                    arguments = bundleOf(
                        "lat" to location.latitude,
                        "long" to location.longitude
                    )
                }, "ForecastFragment")
                .addToBackStack("ForecastFragment")
                .commitAllowingStateLoss()
        }
    }
}
