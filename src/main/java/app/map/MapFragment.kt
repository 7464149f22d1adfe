/*
 * Hosts the weather map screen: it creates and drives the map view through the Android lifecycle,
 * binds the screen's controls, and redraws the map from the view model's state. Map SDK callbacks,
 * event bus subscriptions and preference changes all come in through this fragment and update the
 * shared binding, which is null outside the view's lifetime. onMapReady configures the map and
 * requests the map config. applyState then applies layer, overlays and legend. Looping playback,
 * the timeline seek bar and the rating and upgrade prompts share the fields cached here, such as
 * looping, isSubscriber and totalPlaySteps.
 */
package app.map

import android.Manifest
import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBindings
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.review.testing.FakeReviewManager
import com.ixteren.R
import com.ixteren.presentation.MainActivity
import com.weather.pangea.event.CameraIdledEvent
import com.weather.pangea.event.MapLongTouchEvent
import com.wsi.mapcalloutsbasic.WSIMapGeoCalloutView
import com.wsi.mapsdk.map.OnWSIMapViewReadyCallback
import com.wsi.mapsdk.map.WSIMap
import com.wsi.mapsdk.map.WSIMapCalloutDetailProvider
import com.wsi.mapsdk.map.WSIMapCalloutInfoList
import com.wsi.mapsdk.map.WSIMapDelegate
import com.wsi.mapsdk.map.WSIMapGeoOverlay
import com.wsi.mapsdk.map.WSIMapRasterLayer
import com.wsi.mapsdk.map.WSIMapRasterLayerDataDisplayMode
import com.wsi.mapsdk.map.WSIMapRasterLayerTimeDisplayMode
import com.wsi.mapsdk.map.WSIMapType
import com.wsi.mapsdk.map.WSIMapView
import com.wsi.mapsdk.map.WSIMapViewDelegate
import com.wsi.mapsdk.map.WSIRasterLayerLoopTimes
import com.wsi.mapsdk.utils.WCameraPosition
import com.wsi.mapsdk.utils.WLatLng
import app.domain.usecase.ConditionIconResolver
import app.domain.usecase.FetchCurrentConditionUseCase
import app.domain.usecase.FetchPreferencesUseCase
import app.domain.usecase.LocationPermissionChecker
import app.domain.usecase.PushPermissionState
import app.domain.usecase.PreferencesRepositoryHolderA
import app.domain.usecase.SubscriberChecker
import app.domain.usecase.SubscriptionAnalytics
import app.locations.saved.HiltFragment
import app.locations.saved.SavedLocationsFragment
import app.repository.PermissionResults
import app.settings.ui.SettingsFragment
import app.ui.click.DispatchClickListener
import clicklisteners.ActionClickListener
import com.applovin.exoplayer2.a.ForwardingCallback
import com.applovin.impl.a.a.ClickDispatcher
import com.applovin.impl.adview.activity.b.BannerClickDispatcher
import com.applovin.impl.mediation.debugger.ui.a.SearchClickDispatcher
import layers.LayersFragment
import app.mapext.activate
import app.mapext.findRasterLayer
import onboarding.OnboardingFragment
import app.session.SessionUpdater
import review.ReviewConfig
import app.review.ReviewPrompt
import app.review.SharedState
import app.review.prompt.RatingPromptDialog
import app.review.prompt.RatingPromptStyle
import app.appopen.AppOpenFlowHelper
import app.subscription.SubscriptionFragment
import app.ui.binding.MapScreenBinding
import app.weather.map.Location
import app.weather.map.EnumValue
import app.weather.map.MapType
import app.weather.map.Preferences
import forecast.ForecastFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlinx.coroutines.flow.FlowCollector

/**
 * Registers itself as the map view's delegate and ready callback, the map's delegate, and the
 * listener for callout detail fetches.
 */
class MapFragment : HiltFragment(), WSIMapViewDelegate,
    OnWSIMapViewReadyCallback,
    WSIMapDelegate,
    WSIMapCalloutDetailProvider.ChangeListener {
    /**
     * Set in onCreateView and cleared in onDestroyView. Every access uses ?., so callbacks that
     * arrive after the view is gone do nothing.
     */
    var binding: MapScreenBinding? = null

    /**
     * These injected members must be set before onViewCreated, which uses
     * requestInitialPermissions, fetchPreferences and preferencesHolder right away.
     */
    lateinit var hasLocationPermission: LocationPermissionChecker
    lateinit var requestInitialPermissions: PushPermissionState
    lateinit var fetchPreferences: FetchPreferencesUseCase
    lateinit var preferencesHolder: PreferencesRepositoryHolderA
    lateinit var fetchCurrentCondition: FetchCurrentConditionUseCase
    lateinit var getIconForCondition: ConditionIconResolver

    val viewModel: MapViewModel by viewModels()
    /**
     * Stays null until the first preferences arrive. Until then updateTimeLabel uses "hh:mm a" and
     * updateKeepScreenOn keeps the screen on.
     */
    var displayConfig: Preferences? = null
    /**
     * Written by onActiveRasterLayerTilesFrameChanged and read by TimelineSeekBarListener to turn
     * seek bar progress into a frame index.
     */
    var totalPlaySteps = 0
    /**
     * Chooses between startPlayback and resetPlayback in togglePlayback.
     */
    var looping = false
    /**
     * Cached by updateLoopControls and read by startPlayback. It stays false until the map is
     * ready.
     */
    var isSubscriber = false
    var isFirstLoad = true
    lateinit var isSubscriberUseCase: SubscriberChecker
    lateinit var analytics: SubscriptionAnalytics

    lateinit var sessionUpdater: SessionUpdater
    /**
     * Holds the one detail fetch in flight. A new callout cancels it before starting another.
     */
    var calloutDetailProvider: WSIMapCalloutDetailProvider? = null
    var geoCalloutView: WSIMapGeoCalloutView? = null
    var timeZone: TimeZone? = null
    /**
     * Kept so detailsUpdated can rebuild the callout once the details arrive.
     */
    var calloutInfoList: WSIMapCalloutInfoList? = null
    lateinit var appOpenFlowHelper: AppOpenFlowHelper

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The key and the pre-create init must run before the map view is inflated. An init
        // failure is only logged, and inflation goes on.
        WSIMapView.setApiKey(requireContext(), "YOUR_WSI_API_KEY")
        try {
            WSIMapView.initBeforeCreate(requireContext())
        } catch (t: Throwable) {
            Log.e("MapFragment", "Error initializing map", t)
        }
        val view = inflater.inflate(2131558473, container, false)
        // Throws if any required child view is missing, so a non-null binding always has every
        // view.
        binding = bindViews(view)
        try {
            // The map view's own onCreate must run before the delegate and ready callback are
            // attached. Errors here are printed, and the view is still returned.
            binding?.mapView?.onCreate(savedInstanceState)
            binding?.mapView?.setDelegate(this)
            binding?.mapView?.setOnMapReadyCallback(this)
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        return binding?.rootLayout
    }

    // Looks up every child view of the layout; the first missing one aborts with its resource name.
    private fun bindViews(root: View): MapScreenBinding {
        // id always holds the view being looked up, so after a break the exception can name the
        // view that was missing.
        var id = 2131362048
        do {
            val frameView = ViewBindings.findChildViewById<View>(root, id) ?: break
            id = 2131362049
            val borderView = ViewBindings.findChildViewById<View>(root, id) ?: break
            id = 2131362082
            val dividerView = ViewBindings.findChildViewById<ImageButton>(root, id) ?: break
            id = 2131362084
            val legendContainer = ViewBindings.findChildViewById<FrameLayout>(root, id) ?: break
            id = 2131362085
            val layersButton = ViewBindings.findChildViewById<ImageButton>(root, id) ?: break
            id = 2131362086
            val zoomInButton = ViewBindings.findChildViewById<ImageButton>(root, id) ?: break
            id = 2131362087
            val zoomOutButton = ViewBindings.findChildViewById<ImageButton>(root, id) ?: break
            id = 2131362091
            val compassButton = ViewBindings.findChildViewById<ImageButton>(root, id) ?: break
            id = 2131362092
            val settingsButton = ViewBindings.findChildViewById<ImageButton>(root, id) ?: break
            id = 2131362093
            ViewBindings.findChildViewById<ImageButton>(root, id) ?: break
            id = 2131362094
            val shareButton = ViewBindings.findChildViewById<ImageButton>(root, id) ?: break
            id = 2131362096
            val loopButton = ViewBindings.findChildViewById<ImageButton>(root, id) ?: break
            id = 2131362097
            val playButton = ViewBindings.findChildViewById<ImageButton>(root, id) ?: break
            id = 2131362098
            val retryButton = ViewBindings.findChildViewById<Button>(root, id) ?: break
            id = 2131362109
            val overlayView = ViewBindings.findChildViewById<FrameLayout>(root, id) ?: break
            id = 2131362171
            val frameLayout = ViewBindings.findChildViewById<FrameLayout>(root, id) ?: break
            id = 2131362191
            val logoImage = ViewBindings.findChildViewById<ImageView>(root, id) ?: break
            id = 2131362192
            val titleText = ViewBindings.findChildViewById<TextView>(root, id) ?: break
            id = 2131362235
            val separator = ViewBindings.findChildViewById<View>(root, id) ?: break
            id = 2131362467
            val iconImage = ViewBindings.findChildViewById<ImageView>(root, id) ?: break
            id = 2131362549
            val mapView = ViewBindings.findChildViewById<WSIMapView>(root, id) ?: break
            id = 2131362945
            val loadingIndicator = ViewBindings.findChildViewById<ProgressBar>(root, id) ?: break
            // This view's id comes from the map SDK's resources, not the app's.
            id = com.wsi.mapsdk.R.id.seekbar
            val timelineSeekBar = ViewBindings.findChildViewById<SeekBar>(root, id) ?: break
            id = 2131363167
            val labelText = ViewBindings.findChildViewById<TextView>(root, id) ?: break
            id = 2131363173
            val dateText = ViewBindings.findChildViewById<TextView>(root, id) ?: break
            id = 2131363174
            val statusText = ViewBindings.findChildViewById<TextView>(root, id) ?: break
            // The root must be a ConstraintLayout, or the cast throws.
            return MapScreenBinding(
                root as ConstraintLayout, frameView, borderView, dividerView, legendContainer,
                layersButton, zoomInButton, zoomOutButton, compassButton, settingsButton,
                shareButton, loopButton, playButton, retryButton, overlayView, frameLayout,
                logoImage, titleText, separator, iconImage, mapView, loadingIndicator,
                timelineSeekBar, labelText, dateText, statusText
            )
        } while (false)
        // Reached only through a break, so the thrown message names the first missing view.
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.zoomOutButton?.setOnClickListener(DispatchClickListener(this, 1))
        binding?.dividerView?.setOnClickListener(ClickDispatcher(this, 1))
        binding?.zoomInButton?.setOnClickListener(SearchClickDispatcher(this, 2))
        binding?.loopButton?.setOnClickListener { togglePlayback() }
        binding?.playButton?.setOnClickListener { togglePlayback() }
        // disableBriefly ignores taps for 500 ms, so a quick double tap cannot start a second
        // permission request or add the screen twice.
        binding?.compassButton?.setOnClickListener { requestLocationPermission(true); disableBriefly(it) }
        binding?.settingsButton?.setOnClickListener { showOverMap(SettingsFragment(), "SettingsFragment"); disableBriefly(it) }
        binding?.layersButton?.setOnClickListener(BannerClickDispatcher(this, 3))
        binding?.shareButton?.setOnClickListener { openSubscription() }
        binding?.retryButton?.setOnClickListener(ActionClickListener(this, 1))
        binding?.timelineSeekBar?.setOnSeekBarChangeListener(TimelineSeekBarListener(this))

        val activity = requireActivity()
        @Suppress("UNCHECKED_CAST")
        requestInitialPermissions.permissionLauncher =
            activity.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), ForwardingCallback({ result: PermissionResults.Result ->
                val hasLocationPermission = result.hasLocationPermission
                // Only a grant moves the map to the device's position; a denial skips straight to
                // the upgrade prompt check.
                if (hasLocationPermission) {
                    viewModel.onLocationPermissionGranted()
                }
                // Runs after every permission result, granted or not.
                maybeShowUpgradePrompt()
            }, 0) as ActivityResultCallback<Map<String, Boolean>>)

        // Collects only while the view is resumed. Because mapState is a StateFlow, each resume
        // reapplies the latest state at once.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.mapState.collect { state ->
                    applyState(state)
                }
            }
        }
        // locationFlow replays one value, so a collector started later still gets the last
        // location.
        lifecycleScope.launchWhenStarted {
            viewModel.locationFlow.collect { location ->
                if (location != null) {
                    // A new collector is made for each location; it moves the camera and shows or
                    // hides the current-condition strip.
                    CurrentLocationCollector(this@MapFragment).emit(location)
                }
            }
        }
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Each new preferences value replaces displayConfig and reapplies the
                // keep-screen-on flag and the time label's format, as a change in Settings does.
                fetchPreferences.flowOfDisplayPreferences().collect { prefs ->
                    onPreferencesChanged(prefs)
                }
            }
        }
        // Preference changes arrive both through this listener and through the flow above, and
        // both end in onPreferencesChanged.
        preferencesHolder.repository.listeners.add(::onPreferencesChanged)
        // Runs before any preferences arrive, so with displayConfig still null the screen is kept
        // on.
        updateKeepScreenOn()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the listener added in onViewCreated.
        preferencesHolder.repository.listeners.remove(::onPreferencesChanged)
        // The delegate and callout presentation are detached before the view is destroyed. binding
        // is then nulled, so later callbacks find no view.
        binding?.mapView?.setDelegate(null)
        binding?.mapView?.setCalloutPresentation(null)
        binding?.mapView?.onDestroy()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        binding?.mapView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding?.mapView?.onResume()
        (activity as? MainActivity)?.onMapScreenResumed()
    }

    override fun onStart() {
        super.onStart()
        // Both buses are registered here and unregistered in onStop. greenrobot EventBus throws if
        // the same subscriber is registered twice, so the start/stop pairing must stay.
        getMap()?.eventBus?.register(this)
        EventBus.getDefault().register(this)
        binding?.mapView?.onStart()
        // On the first start the map may not be ready yet, so these calls return early.
        // onMapReady's configureMap then does the setup.
        setupDefaultLayer()
        ensureTemperatureLayer()
        updateLegend()
        // Shows the current time until playback frames provide their own times.
        updateTimeLabel(System.currentTimeMillis())
    }

    override fun onStop() {
        // The centre is read before the map view is stopped and stored as the place the map starts
        // at next time.
        getMap()?.mapRegion?.center?.let { focusedLocation ->
            viewModel.onAppStop(
                Location(
                    focusedLocation.latitude,
                    focusedLocation.longitude
                )
            )
        }
        binding?.mapView?.wsiMap?.eventBus?.unregister(this)
        binding?.mapView?.onStop()
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding?.mapView?.onLowMemory()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding?.mapView?.onSaveInstanceState(outState)
    }

    @Subscribe
    fun onMapIdled(cameraIdledEvent: CameraIdledEvent?) {
        Log.d("MapFragment", "onMapIdled")
        updateLightning()
    }

    @Subscribe
    fun onMapLongTouch(mapTouchEvent: MapLongTouchEvent?) {
        Log.d("MapFragment", "onMapLongTouch")
        // A null event or a null centre does nothing.
        val centerLatLng = mapTouchEvent?.centerLatLng ?: return
        // The forecast opens for the touched point, using the SDK's adjusted longitude.
        ForecastFragment.show(
            parentFragmentManager,
            Location(centerLatLng.latitude, centerLatLng.adjustedLongitude)
        )
        analytics.tracker.logEvent(null, "hold_finger_on_map")
    }

    /**
     * If permission is missing, this asks for it; showPrompt only matters when permission is
     * already granted.
     */
    fun requestLocationPermission(showPrompt: Boolean) {
        if (!hasLocationPermission.hasLocationPermission(requireActivity())) {
            // Before onViewCreated has set the launcher, nothing happens.
            requestInitialPermissions.permissionLauncher?.let { launcher ->
                val list = mutableListOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
                // On Android 13 and later, notification permission is asked for in the same
                // dialog.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    list.add(Manifest.permission.POST_NOTIFICATIONS)
                }
                launcher.launch(list.toTypedArray())
            }
        } else {
            // With showPrompt true, an already granted permission moves the map straight to the
            // device's position, without a dialog.
            if (showPrompt) {
                viewModel.onLocationPermissionGranted()
            }
        }
    }

    /**
     * Redraws the map for a view model state. Initial only shows the spinner, and Success applies
     * the whole config.
     */
    fun applyState(state: MapUiState) {
        when (state) {
            is MapUiState.Initial -> {
                binding?.loadingIndicator?.isVisible = true
            }
            is MapUiState.Success -> {
                binding?.loadingIndicator?.isVisible = false
                val config = state.config
                // Each app map type maps to one SDK map type, with the light variant for standard
                // and satellite.
                getMap()?.setMapType(
                    when (config.mapType) {
                        MapType.STANDARD -> WSIMapType.LIGHT
                        MapType.SATELLITE -> WSIMapType.SATELLITE_LIGHT
                        MapType.DARK -> WSIMapType.DARK
                    }
                )
                // Layers are found by name. If none matches, the active layer and its transparency
                // stay as they were.
                val layer = binding?.mapView?.findRasterLayer(config.weatherLayer.layerName)
                if (layer != null) {
                    binding?.mapView?.let { layer.activate(it) }
                    // Transparency is stored as a fraction and inverted into a percentage: 0.25
                    // gives 100 − 25 = 75.
                    getMap()?.setActiveRasterLayerTransparency(
                        layer,
                        100 - (config.layerTransparency * 100).roundToInt()
                    )
                }
                // All overlays are switched off first, so only those named in the config stay on.
                binding?.mapView?.let { mapView ->
                    for (overlay in mapView.wsiMap.allGeoOverlays) {
                        overlay.turnOffOverlay(mapView)
                    }
                }
                // Each configured overlay turns on the first map overlay with the same name; names
                // with no match are skipped.
                config.severeWeatherOverlays.forEach { overlay ->
                    binding?.mapView?.let { mapView ->
                        for (geoOverlay in mapView.wsiMap.allGeoOverlays) {
                            if (overlay.overlayName == geoOverlay.name) {
                                geoOverlay.turnOnOverlay(mapView)
                                break
                            }
                        }
                    }
                }
                // Moves the lightning location now that the overlay set may have changed.
                updateLightning()
                binding?.titleText?.text = getString(config.weatherLayer.titleRes)
                updateLegend()
                // Runs after updateLegend, so showMapLegend overrides the visibility updateLegend
                // just set on logoImage.
                if (config.showMapLegend) {
                    binding?.logoImage?.isVisible = true
                    if (config.showRadarLegendBackground) {
                        binding?.logoImage?.background =
                            ContextCompat.getDrawable(requireContext(), 2131230983)
                    } else {
                        binding?.logoImage?.background = null
                    }
                } else {
                    binding?.logoImage?.isGone = true
                }
            }
        }
    }

    /**
     * Centres the map on the location at zoom 10 and opens its forecast over the map. The legend
     * container is hidden while the forecast shows.
     */
    fun showLocation(location: Location) {
        getMap()?.moveCamera(
            WCameraPosition.newLatLngZoom(
                WLatLng(
                    location.latitude,
                    location.longitude
                ), 10.0
            )
        )
        ForecastFragment.show(parentFragmentManager, location)
        binding?.legendContainer?.isVisible = false
    }

    fun configureMap() {
        // Runs on map ready and after playback stops. It resets the default layer, so callers
        // reapply the config afterwards.
        val map = getMap() ?: return
        setupDefaultLayer()
        // Only the bottom margin is set: 80 dp in pixels, for example 160 px at density 2.0.
        map.setAttributionGravityMargins(
            Gravity.BOTTOM or Gravity.END, 0, 0, 0,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80f, resources.displayMetrics).roundToInt()
        )
        map.setDelegate(this)
        // The delegate is set even if the controller is missing; only the looping speed then goes
        // unset.
        val controller = binding?.mapView?.wsiMapViewController ?: return
        val unit = TimeUnit.SECONDS
        // Passes 900 000, 8 000, 2 000 and 2 000 ms to the SDK's looping speed call.
        controller.setRasterLayerFrameLoopingSpeed(
            TimeUnit.MINUTES.toMillis(15),
            unit.toMillis(8),
            unit.toMillis(2),
            unit.toMillis(2)
        )
    }

    /**
     * Does nothing until the map view is ready. It then sets the camera, the satellite dark map
     * type and the Temperature layer.
     */
    fun setupDefaultLayer() {
        val view = binding?.mapView ?: return
        if (!view.isReady) {
            return
        }
        val wsiMap = view.wsiMap
        val camPos = wsiMap.cameraPosition
        // A freshly initialized map view sits at (0, 0).
        val dist = WLatLng.distanceSQ(WLatLng(0.0, 0.0), WCameraPosition.getTarget(camPos))
        // distanceSQ compares squared distance, so 1e-4 means a target within about 0.01 degrees
        // of (0, 0).
        if (dist < 1.0e-4) {
            val origin = WLatLng(0.0, 0.0)
            val originDistance = WLatLng.distanceSQ(origin, WLatLng(0.0, 0.0))
            if (originDistance < 1.0e-4) {
                // A target near (0, 0) but not exactly on it is snapped to (0, 0) at zoom 11; a
                // target exactly at (0, 0) is left alone.
                if (WLatLng(0.0, 0.0) != WCameraPosition.getTarget(wsiMap.cameraPosition)) {
                    view.wsiMap.moveCamera(
                        WCameraPosition.newLatLngZoom(
                            WLatLng(
                                0.0,
                                0.0
                            ), 11.0
                        )
                    )
                }
            } else {
                view.wsiMap.moveCamera(WCameraPosition.newLatLngZoom(origin, 0.0f))
            }
        }
        val type = WSIMapType.SATELLITE_DARK
        // The map type goes through fromName with its own name, so the result is SATELLITE_DARK.
        wsiMap.setMapType(WSIMapType.fromName(type.name))
        ensureTemperatureLayer()
        // The Temperature layer is activated whether or not another layer was already active.
        view.findRasterLayer("Temperature")?.activate(view)
    }

    /**
     * Only when no raster layer is active, every available layer named "Temperature" is activated.
     */
    fun ensureTemperatureLayer() {
        val view = binding?.mapView ?: return
        if (!view.isReady) {
            return
        }
        val wsiMap = view.wsiMap
        if (wsiMap.activeRasterLayer == null) {
            for (layer in wsiMap.availableRasterLayers) {
                if (layer.name == "Temperature") {
                    layer.activate(view)
                }
            }
        }
    }

    fun togglePlayback() {
        if (looping) {
            resetPlayback()
        } else {
            startPlayback()
        }
    }

    /**
     * Loops frames one hour apart. Subscribers get a 6 h play window (21 600 000 ms), and everyone
     * else gets 0 ms.
     */
    fun startPlayback() {
        looping = true
        val step = TimeUnit.HOURS.toMillis(1)
        val playTime = if (isSubscriber) {
            TimeUnit.HOURS.toMillis(6)
        } else {
            // For non-subscribers the seek bar's end is tied to the start of the view bindViews
            // binds as retryButton.
            binding?.let { b: MapScreenBinding ->
                val params: ConstraintLayout.LayoutParams =
                    b.timelineSeekBar.layoutParams as ConstraintLayout.LayoutParams
                params.endToStart = 2131362098
                b.timelineSeekBar.layoutParams = params
            }
            0L
        }
        // Looping limits and display mode go to the SDK; a null map skips them silently while the
        // icons still change.
        getMap()?.setTimeLimitsForLooping(step, playTime)
        getMap()?.setFrameLimitForLooping(0)
        getMap()?.setActiveRasterLayerDataDisplayMode(WSIMapRasterLayerDataDisplayMode.LOOPING)
        binding?.loopButton?.setImageResource(2131231171)
        binding?.playButton?.setImageResource(2131231171)
        if (isSubscriber) {
            analytics.tracker.logEvent(null, "future_and_past_weather_play")
        } else {
            analytics.tracker.logEvent(null, "past_weather_play")
        }
        // The core action is counted only while the activity is live.
        val activity = activity
        if (activity != null && !activity.isDestroyed && !activity.isFinishing) {
            sessionUpdater.trackCoreAction(activity, "start_radar")
        }
    }

    // Counts a core action and, when the review rules allow it, shows the rating pre-prompt or the in-app review.
    private fun SessionUpdater.trackCoreAction(activity: FragmentActivity, actionName: String) {
        // Counts the action in the "data" preferences before any check, so every call raises the
        // count: 4 becomes 5.
        val prefs = activity.getSharedPreferences("data", Context.MODE_PRIVATE)
        val coreActionsCount = prefs.getLong("coreActionsCount", 0L) + 1L
        prefs.edit().putLong("coreActionsCount", coreActionsCount).apply()

        val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // Online means the active network has cellular or Wi-Fi transport. No active network
        // counts as offline.
        val isOnline = connectivityManager?.activeNetwork?.let { network ->
            val capabilities = connectivityManager.getNetworkCapabilities(network)
            capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true ||
                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
        } ?: false
        // Nothing is shown offline or once the user has tapped rate.
        if (!isOnline || prefs.getBoolean("hasTappedRate", false)) {
            return
        }
        val currentSession = prefs.getLong("currentSession", 0L)
        // At most one pre-prompt per session.
        if (prefs.getLong("lastSessionPrePromptWasDisplayed", 0L) == currentSession) {
            return
        }
        // A crash in the last session or the one before blocks the prompt: session 7 with a crash
        // in 6 gives 1 and stops, a crash in 5 gives 2 and goes on.
        if (prefs.getLong("currentSession", 0L) - prefs.getLong("lastSessionWithCrash", 0L) <= 1L) {
            return
        }
        // The action must be among the triggers of the tier its count reaches.
        val actionConfig = selectReviewConfig(prefs.getLong("coreActionsCount", 0L))
        if (actionConfig == null || !actionConfig.coreActionTriggers.contains(actionName)) {
            return
        }

        val style = RatingPromptStyle(
            Color.WHITE, Color.BLACK, 2131231527,
            rateButtonTextColor = Color.BLACK, notNowTextColor = Color.parseColor("#797979")
        )
        // Same tier as actionConfig, since the count has not changed in between.
        val config = selectReviewConfig(prefs.getLong("coreActionsCount", 0L)) ?: return
        // Any one of three limits blocks the pre-prompt: the show cap, the session cool-down, or
        // the core action cool-down. With cool-down 2, sessions 5 and 7 give 2 and block.
        val prePromptBlocked = prefs.getInt("prePromptShowCount", 0) >= config.prePromptShowCap ||
            prefs.getLong("currentSession", 0L) -
            prefs.getLong("lastSessionPrePromptWasDisplayed", 0L) <= config.prePromptSessionsCoolDown ||
            prefs.getLong("coreActionsCount", 0L) -
            prefs.getLong("coreActionCountWhenPrePromptWasTriggered", 0L) <= config.prePromptCoreActionsCoolDown
        // The in-app review is only the fallback when the pre-prompt is off or blocked.
        if (config.showPrePrompt && !prePromptBlocked) {
            if (!activity.isDestroyed && !activity.isFinishing) {
                val dialog = RatingPromptDialog()
                dialog.style = style
                dialog.show(activity.supportFragmentManager, "ratingPrompt")
            }
        } else if (config.useInAppRatingLibrary) {
            // Logged even if the activity then turns out to be finishing.
            SharedState.analytics.tracker.trackEvent("in_app_review_triggered", null)
            if (!activity.isDestroyed && !activity.isFinishing) {
                val context: Context = activity.applicationContext ?: activity
                // A host without the Play Store sets the system property review.store to "fake" to
                // put the review library's own FakeReviewManager in its place.
                val reviewManager = if (System.getProperty("review.store") == "fake") FakeReviewManager(context)
                    else ReviewManagerFactory.create(context)
                // The flow is launched only if the review request succeeded and the activity is
                // still live. A failed request is dropped silently.
                reviewManager.requestReviewFlow().addOnCompleteListener(ReviewPrompt(activity, reviewManager))
            }
        }
    }

    // Picks the highest review config tier whose core action threshold has been reached.
    private fun selectReviewConfig(coreActionsCount: Long): ReviewConfig? {
        // Without loaded config no tier applies, so trackCoreAction stops.
        val configs = SharedState.config ?: return null
        // The power tier is checked first, so a count that meets both thresholds gets the
        // power config. Below the casual threshold there is no prompt.
        if (coreActionsCount >= configs.powerUserConfig.coreActionsCounter) {
            return configs.powerUserConfig
        }
        return if (coreActionsCount >= configs.casualUserConfig.coreActionsCounter) configs.casualUserConfig else null
    }

    /**
     * Stops looping, shows static frames and restores the idle icons.
     */
    fun resetPlayback() {
        looping = false
        getMap()?.setActiveRasterLayerDataDisplayMode(WSIMapRasterLayerDataDisplayMode.STATIC)
        binding?.loopButton?.setImageResource(2131231172)
        binding?.playButton?.setImageResource(2131231173)
        // configureMap resets the map type and layer to the defaults, so applyState must follow to
        // restore the configured ones.
        configureMap()
        applyState(viewModel.mapState.value)
    }

    /**
     * Reads the subscription state into isSubscriber, shows or hides the upgrade buttons, and sets
     * the looping window startPlayback uses.
     */
    fun updateLoopControls() {
        if (isSubscriberUseCase.isSubscriber()) {
            isSubscriber = true
            binding?.shareButton?.isGone = true
            binding?.retryButton?.isGone = true
        } else {
            isSubscriber = false
            binding?.shareButton?.isVisible = true
            binding?.retryButton?.isVisible = true
            binding?.let { b: MapScreenBinding ->
                val params: ConstraintLayout.LayoutParams =
                    b.timelineSeekBar.layoutParams as ConstraintLayout.LayoutParams
                params.endToStart = 2131362098
                b.timelineSeekBar.layoutParams = params
            }
        }
        // The same step and window as startPlayback: 1 h steps, with a 6 h window for subscribers
        // and 0 ms otherwise.
        val step: Long = TimeUnit.HOURS.toMillis(1)
        val playTime: Long = if (isSubscriber) {
            TimeUnit.HOURS.toMillis(6)
        } else {
            binding?.let { b: MapScreenBinding ->
                val params: ConstraintLayout.LayoutParams =
                    b.timelineSeekBar.layoutParams as ConstraintLayout.LayoutParams
                params.endToStart = 2131362098
                b.timelineSeekBar.layoutParams = params
            }
            0L
        }
        getMap()?.setTimeLimitsForLooping(step, playTime)
    }

    fun openSubscription() = showOverMap(SubscriptionFragment(), "SubscriptionFragment")

    /**
     * The screen stays on unless autoSleep is true; a null displayConfig keeps it on.
     */
    fun updateKeepScreenOn() {
        if (displayConfig?.autoSleep == true) {
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    /**
     * Runs when the detail fetch started in onOpenGeoCalloutView finishes. The work is posted to
     * the map view's thread.
     */
    override fun detailsUpdated() {
        binding?.mapView?.post {
            // Values are read again inside the post, because the view or the callout data may be
            // gone by the time it runs.
            val mapView = binding?.mapView ?: return@post
            val infoList = calloutInfoList ?: return@post
            val zone = timeZone ?: return@post
            val callout = WSIMapGeoCalloutView(mapView, infoList, zone)
            // An empty callout leaves the current overlay content in place.
            if (callout.childCount != 0) {
                binding?.overlayView?.removeAllViews()
                binding?.overlayView?.addView(callout)
            }
        }
    }

    override fun onDataStartLoading() {}

    override fun onDataFailed(message: String?) {}

    override fun onDataCompleted() {}

    /**
     * Overlay visibility follows the display mode, for example when looping starts or stops.
     */
    override fun onActiveRasterLayerDataDisplayModeChanged(mode: WSIMapRasterLayerDataDisplayMode?) {
        binding?.mapView?.let {
            getMap()?.updateMapOverlaysVisibility(it)
        }
    }

    /**
     * Drives the time label and the seek bar from each frame the SDK shows.
     */
    override fun onActiveRasterLayerTilesFrameChanged(
        playIdx: Int,
        totalPlaySteps: Int,
        playTimeMilli: Long,
        imageTimeMilli: Long,
        loopTimes: WSIRasterLayerLoopTimes?
    ) {
        // Stored for TimelineSeekBarListener, which turns progress back into a frame index.
        this.totalPlaySteps = totalPlaySteps
        binding?.mapView?.let {
            getMap()?.updateMapOverlaysVisibility(it)
        }
        // The frame's image time is preferred; 0 means none, and then the play time is used.
        val displayTime = if (imageTimeMilli != 0L) imageTimeMilli else playTimeMilli
        val seekBar = binding?.timelineSeekBar
        updateTimeLabel(displayTime)
        if (totalPlaySteps > 1) {
            // Integer maths: frame 3 of 7 steps gives 3 × 100 / 6 = 50. A single step avoids
            // dividing by zero and shows 0.
            seekBar?.progress = playIdx * 100 / (totalPlaySteps - 1)
        } else {
            seekBar?.progress = 0
        }
    }

    override fun onActiveRasterLayerTilesUpdateFailed(message: String?) {}

    override fun onActveRasterLayerLoopTimesChanged(loopTimes: WSIRasterLayerLoopTimes?) {}

    /**
     * A layer change may leave no active layer, so Temperature is restored and the legend is
     * refreshed.
     */
    override fun onActiveRasterLayerChanged(layer: WSIMapRasterLayer?) {
        ensureTemperatureLayer()
        updateLegend()
    }

    override fun onActiveRasterLayerTimeDisplayModeChanged(mode: WSIMapRasterLayerTimeDisplayMode?) {}

    /**
     * Shows callouts in overlayView rather than returning a view; the return is always null.
     */
    override fun onOpenGeoCalloutView(
        wsiMapView: WSIMapView,
        calloutInfoList: WSIMapCalloutInfoList,
        reason: Any?
    ): View? {
        // An empty list opens nothing and leaves the current fetch running.
        if (calloutInfoList.isEmpty()) return null

        this.calloutInfoList = calloutInfoList
        // Cancels any fetch still running, so only the newest callout's details reach
        // detailsUpdated.
        calloutDetailProvider?.cancel()
        calloutDetailProvider = WSIMapCalloutDetailProvider()
        calloutDetailProvider?.fetchDetailsFor(calloutInfoList, this)

        // The device's default zone is used to show callout times.
        timeZone = TimeZone.getDefault()

        binding?.mapView?.let {
            val zone = timeZone ?: return null
            geoCalloutView =
                WSIMapGeoCalloutView(it, calloutInfoList, zone)
            // Only a callout with content is added. The field is cleared once the view is in the
            // overlay.
            if (geoCalloutView?.childCount != 0) {
                binding?.overlayView?.addView(geoCalloutView)
                geoCalloutView = null
            }
        }

        return null
    }

    override fun onGeoOverlayUpdated(overlay: WSIMapGeoOverlay?) {}

    override fun onGeoOverlayUpdateFailed(overlay: WSIMapGeoOverlay?) {}

    /**
     * Removes every callout view, including ones added by detailsUpdated.
     */
    override fun onDismissGeoCalloutView(calloutView: View?, reason: Any?) {
        binding?.overlayView?.removeAllViews()
    }

    override fun onMapReady(mapView: WSIMapView?) {
        // Only a ready, authorized map is set up. Map configuration and loop controls run on the
        // UI thread.
        if (mapView?.isReady == true && WSIMapView.isAuthorized()) {
            activity?.runOnUiThread {
                configureMap()
                updateLoopControls()
            }
            // Loads the config that applyState will apply when the new state is collected.
            viewModel.refreshMapConfig()
        }
    }

    override fun onTimeChanged(layerName: String?, timeMillis: Long) {}

    /**
     * Looks up the active layer's legend drawable by name. A blank name, an unknown name or no
     * active layer hides logoImage.
     */
    fun updateLegend() {
        val map = getMap() ?: return
        val activeLayer = map.activeRasterLayer
        var legendResId = 0
        if (activeLayer != null && binding?.mapView != null) {
            val timeDisplayMode = binding?.mapView?.wsiMap?.activeRasterLayerTimeDisplayMode
            val legendName = activeLayer.getLegendName(timeDisplayMode, true)!!
            if (legendName.isNotEmpty()) {
                // getIdentifier returns 0 for a missing drawable, which hides the legend below.
                legendResId = resources.getIdentifier(legendName, "drawable", context?.packageName)
            }
        }
        if (legendResId != 0) {
            binding?.logoImage?.setImageResource(legendResId)
            binding?.logoImage?.isVisible = true
        } else {
            binding?.logoImage?.isGone = true
        }
    }

    /**
     * Points the SDK's lightning data at the map centre, but only when the state is Success and
     * includes lightning.
     */
    fun updateLightning() {
        val value = viewModel.mapState.value
        // Any other state, or no config, returns without a change.
        val center = ((value as? MapUiState.Success)?.config
            ?.severeWeatherOverlays?.contains(EnumValue.LIGHTNING) ?: return).let {
            if (!it) {
                return
            }
            getMap()?.mapRegion?.center ?: return
        }
        // The centre is read at call time, so calling this on camera idle follows the user's
        // panning.
        WSIMapView.setLightningLocation(center.latitude, center.longitude)
    }

    /**
     * A time of 0 shows "--:--". Any other time is formatted with the user's pattern, or "hh:mm
     * a", so 14:05 becomes "02:05 PM" in English.
     */
    fun updateTimeLabel(timeInMillis: Long) {
        binding?.dateText?.text = if (timeInMillis == 0L) {
            "--:--"
        } else {
            val pattern = displayConfig?.timeFormat?.pattern ?: "hh:mm a"
            SimpleDateFormat(pattern, Locale.getDefault()).format(Date(timeInMillis))
        }
        // statusText always mirrors dateText.
        binding?.statusText?.text = binding?.dateText?.text
    }

    /**
     * Both the preferences flow and the repository listener end here.
     */
    private fun onPreferencesChanged(prefs: Preferences) = PrefsChangedRef1(this).invoke(prefs)

    /** Whether the map's controls are shown; the show/hide controls button flips it. */
    var controlsVisible = true

    /** Opens the layers screen; each change made there reloads the map's config. */
    fun showLayers() =
        showOverMap(LayersFragment().apply { onDismiss = ViewModelLaunchAction(this@MapFragment) }, "LayersFragment")

    /** Opens the saved locations: a pick moves the map there, "add" searches a place to save. */
    fun showSavedLocations() = showOverMap(SavedLocationsFragment().apply {
        // Picking a saved location centres the map on it and opens its forecast.
        onLocationSelected = LocationFoundHandler(this@MapFragment)
        // The add action opens location search, and its result goes to LocationDataHandler.
        onAddCallback = SearchLocationShower(this@MapFragment)
    }, "SavedLocationsFragment")

    /** Adds [screen] over the map as the search screen is added: same container, animations and back stack. */
    private fun showOverMap(screen: Fragment, tag: String) {
        parentFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.slide_in_down_back, R.anim.slide_out_up_back, R.anim.slide_in_up_modal, R.anim.slide_out_down_modal)
            .add(2131362301, screen, tag)
            .addToBackStack(tag)
            .commitAllowingStateLoss()
    }

    /**
     * Taps are ignored for 500 ms after each use, then the button is enabled again.
     */
    fun disableBriefly(button: View) {
        button.isEnabled = false
        button.postDelayed({ button.isEnabled = true }, 500L)
    }

    /**
     * Null whenever the view is gone, so every map call through it is skipped then.
     */
    fun getMap(): WSIMap? {
        return binding?.mapView?.wsiMap
    }

    /**
     * Shows the subscription screen on chosen app opens. It is skipped for subscribers, a
     * finishing activity, or when onboarding or the subscription screen is already shown.
     */
    fun maybeShowUpgradePrompt() {
        val helper = appOpenFlowHelper
        val activity = activity ?: return
        if (activity.isDestroyed || activity.isFinishing || helper.subscriberChecker.isSubscriber()) {
            return
        }
        val supportFragmentManager = activity.supportFragmentManager

        val onboardingFragment =
            supportFragmentManager.findFragmentByTag("OnboardingFragment") as? OnboardingFragment

        if ((onboardingFragment != null && onboardingFragment.isVisible) ||
            SubscriptionFragment.isShowing(supportFragmentManager)
        ) {
            return
        }
        // The prompt config is loaded once and cached on the helper.
        if (helper.promptConfig == null) {
            helper.promptConfig = helper.loadPromptConfig()
        }
        // An interval of 0 or less turns the prompt off.
        val displayInterval = helper.promptConfig!!.displayInterval()
        if (displayInterval <= 0) {
            return
        }

        val prefs = helper.preferencesRepository.dataProvider.prefs
        // Shows on app open and shows on resume both count toward the cap.
        val displayCount = prefs.getInt("appOpenUpgradePromptDisplayCount", 0) +
            prefs.getInt("appResumeUpgradePromptDisplayCount", 0)
        if (helper.promptConfig == null) {
            helper.promptConfig = helper.loadPromptConfig()
        }
        val maxDisplayCount = helper.promptConfig!!.maxDisplayCount()
        // Apart from the first open, the prompt shows only when openCount + 1 divides by the
        // interval. With interval 3 that is opens 1, 2, 5 and 8, once per open count.
        if (displayCount >= maxDisplayCount ||
            helper.lastPromptAppOpenCount == AppOpenFlowHelper.appOpenCount() ||
            (AppOpenFlowHelper.appOpenCount() != 1L &&
                (AppOpenFlowHelper.appOpenCount() + 1L) % displayInterval != 0L)
        ) {
            return
        }
        // Records the open count so a second permission result in the same open shows nothing.
        helper.lastPromptAppOpenCount = AppOpenFlowHelper.appOpenCount()

        // Only the app-open counter is raised here.
        val openCount = prefs.getInt("appOpenUpgradePromptDisplayCount", 0) + 1
        prefs.edit().putInt("appOpenUpgradePromptDisplayCount", openCount).apply()

        SubscriptionFragment.show(supportFragmentManager)
    }

    companion object {
        /**
         * Null when no fragment with that tag exists, or when it is not a MapFragment.
         */
        fun findMapFragment(fragmentManager: FragmentManager): MapFragment? {
            return fragmentManager.findFragmentByTag("MapFragment") as? MapFragment
        }
    }

    /**
     * Refreshes the loop controls, then applies every map state. collect on a StateFlow does not
     * return, so run suspends until its coroutine is cancelled.
     */
    class MapFragmentViewCreatedCollect(private val mapFragment: MapFragment) {

        suspend fun run() {
            mapFragment.updateLoopControls()
            mapFragment.viewModel.mapState.collect(MapFragmentFlowCollector(mapFragment))
        }
        class MapFragmentFlowCollector(private val mapFragment: MapFragment) : FlowCollector<MapUiState> {

            override suspend fun emit(value: MapUiState) {
                mapFragment.applyState(value)
            }
        }
    }

/**
 * Moves the camera to each emitted location at its zoom, and shows the current-condition strip
 * only for a GPS location.
 */
class CurrentLocationCollector(private val mapFragment: MapFragment) : FlowCollector<LocationInfo> {

    override suspend fun emit(value: LocationInfo) {
        // With no view, the camera move and the view updates are all skipped.
        val wsiMap = mapFragment.binding?.mapView?.wsiMap
        wsiMap?.moveCamera(
            WCameraPosition.newLatLngZoom(
                WLatLng(value.location.latitude, value.location.longitude),
                value.zoom
            )
        )
        // "--" stays in timeText until CurrentLocationSuspend fetches the condition; if the fetch
        // returns null it stays.
        if (value.isGpsLocation) {
            mapFragment.binding?.timelineContainer?.setOnClickListener(
                ClickHandler(0, mapFragment, value))
            mapFragment.binding?.timeText?.setText("--")
            mapFragment.binding?.timelineContainer?.setVisibility(View.VISIBLE)
            mapFragment.lifecycleScope.launch { CurrentLocationSuspend(mapFragment, value).run() }
        } else {
            mapFragment.binding?.timelineContainer?.setVisibility(View.GONE)
        }
    }
}

    /**
     * Reads the preferences once into displayConfig, without refreshing the label or the screen
     * flag.
     */
    class PreferencesFetchSuspend(private val mapFragment: MapFragment) {

        suspend fun run() {
            mapFragment.displayConfig = mapFragment.fetchPreferences.fetchPreferences()
        }
    }

    /**
     * displayConfig is set first, so the label and the keep-screen-on flag read the new values.
     */
    class PrefsChangedRef1(private val mapFragment: MapFragment) : Function1<Preferences, Unit> {

        override fun invoke(prefs: Preferences) {
            mapFragment.displayConfig = prefs
            mapFragment.updateTimeLabel(System.currentTimeMillis())
            mapFragment.updateKeepScreenOn()
        }
    }

    class PrefsChangedRef2(private val mapFragment: MapFragment) : Function1<Preferences, Unit> {

        override fun invoke(prefs: Preferences) {
            mapFragment.displayConfig = prefs
            mapFragment.updateTimeLabel(System.currentTimeMillis())
            mapFragment.updateKeepScreenOn()
        }
    }

    /**
     * Together with the getters below, this supplies the store, creation extras and factory for a
     * lazy view model lookup based on this fragment.
     */
    class FragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
        override fun invoke(): Fragment {
            return fragment
        }
    }

    /**
     * Throws ClassCastException if the fragment does not own a view model store.
     */
    class ViewModelStoreOwnerProvider(private val fragmentProvider: FragmentProvider) : Function0<ViewModelStoreOwner> {

        override fun invoke(): ViewModelStoreOwner {
            return fragmentProvider.invoke() as ViewModelStoreOwner
        }
    }

    /**
     * Reads the lazy owner's store each time it is invoked.
     */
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
            // Owners without default creation extras get the empty extras.
            return factory?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }
    }

    /**
     * The owner's default factory is preferred; the fragment's own factory is the fallback.
     */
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

            return fragment.defaultViewModelProviderFactory
        }
    }
}
