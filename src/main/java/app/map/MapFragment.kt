package app.map

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.weather.map.Preferences
import com.wsi.mapsdk.utils.WCameraPosition
import com.wsi.mapsdk.utils.WLatLng
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class MapFragment : Fragment() {
    /**
     * Updates the loop controls once, then collects mapState. A StateFlow collect never completes,
     * so run() suspends until its coroutine is cancelled.
     */
    class MapFragmentViewCreatedCollect(private val mapFragment: MapFragment) {

        suspend fun run() {
            val d = mapFragment
            d.updateLoopControls()
            val i = d.getViewModel().mapState
            i.collect(MapFragmentFlowCollector(d))
        }
        /**
         * Passes each map state to applyState. StateFlow is conflated, so a slow collector may
         * skip intermediate states.
         */
        class MapFragmentFlowCollector(private val mapFragment: MapFragment) : FlowCollector<MapUiState> {

            override suspend fun emit(value: MapUiState) {
                val r1 = value
                mapFragment.applyState(r1)
            }
        }
    }

/**
 * Moves the camera to each emitted location at its zoom. A null binding skips every view call.
 */
class CurrentLocationCollector(private val mapFragment: MapFragment) : FlowCollector<LocationInfo> {

    override suspend fun emit(value: LocationInfo) {
        val d = mapFragment
        val wsiMap = d.binding?.mapView?.wsiMap
        wsiMap?.moveCamera(
            WCameraPosition.newLatLngZoom(
                WLatLng(value.location.latitude, value.location.longitude),
                value.zoom
            )
        )
        // Only a GPS fix shows the timeline container, with "--" until the current condition
        // loads. Any other location hides it.
        val c1 = value.isGpsLocation
        if (c1) {
            d.binding?.timelineContainer?.setOnClickListener(
                ClickHandler(0, d, value))
            d.binding?.timeText?.setText("--")
            d.binding?.timelineContainer?.setVisibility(View.VISIBLE)
            // Launched separately so emit returns without waiting for the condition fetch.
            // lifecycleScope cancels it with the fragment.
            d.lifecycleScope.launch { CurrentLocationSuspend(d, value).run() }
        } else {
            d.binding?.timelineContainer?.setVisibility(View.GONE)
        }
    }
}

    class PreferencesFetchSuspend(private val mapFragment: MapFragment) {

        suspend fun run() {
            val l1 = mapFragment
            // Overwrites displayConfig with whatever fetchPreferences returns.
            l1.displayConfig = l1.fetchPreferences.invoke()
        }
    }

    class PrefsChangedRef1(private val mapFragment: MapFragment) : Function1<Preferences, Unit> {

        /**
         * Stores the new preferences first, then refreshes the time label with the current
         * wall-clock time and the keep-screen-on state.
         */
        override fun invoke(prefs: Preferences) {
            mapFragment.displayConfig = prefs
            mapFragment.updateTimeLabel(System.currentTimeMillis())
            mapFragment.updateKeepScreenOn()
        }
    }

    class PrefsChangedRef2(private val mapFragment: MapFragment) : Function1<Preferences, Unit> {

        /**
         * Same steps, in the same order, as PrefsChangedRef1.
         */
        override fun invoke(prefs: Preferences) {
            mapFragment.displayConfig = prefs
            mapFragment.updateTimeLabel(System.currentTimeMillis())
            mapFragment.updateKeepScreenOn()
        }
    }

    class FragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
        override fun invoke(): Fragment {
            return fragment
        }
    }

    class ViewModelStoreOwnerProvider(private val fragmentProvider: FragmentProvider) : Function0<ViewModelStoreOwner> {

        override fun invoke(): ViewModelStoreOwner {
            // androidx Fragment implements ViewModelStoreOwner, so this cast succeeds.
            return fragmentProvider.invoke() as ViewModelStoreOwner
        }
    }

    class ViewModelStoreGetter(private val lazy: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {

        override fun invoke(): ViewModelStore {
            val viewModelStoreOwner = lazy.value
            return viewModelStoreOwner.viewModelStore
        }
    }

    class CreationExtrasGetter(private val lazy: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {

        override fun invoke(): CreationExtras {
            val owner = lazy.value
            val factory = owner as? HasDefaultViewModelProviderFactory
            // An owner without default extras gets CreationExtras.Empty.
            return factory?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }
    }

    class ViewModelFactoryGetter(private val fragment: Fragment, private val lazy: Lazy<ViewModelStoreOwner>) : Function0<ViewModelProvider.Factory> {

        override fun invoke(): ViewModelProvider.Factory {
            val owner = lazy.value
            val factory = owner as? HasDefaultViewModelProviderFactory
            if (factory != null) {
                val defaultViewModelProviderFactory = factory.defaultViewModelProviderFactory
                if (defaultViewModelProviderFactory != null) {
                    return defaultViewModelProviderFactory
                }
            }

            // Used when the owner offers no default factory.
            return fragment.getDefaultViewModelProviderFactory()
        }
    }
}
