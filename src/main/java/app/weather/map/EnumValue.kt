/*
 * Each constant pairs an SDK overlay name with its label, its icon and whether it is locked.
 * showBadge follows the lock flag.
 */
package app.weather.map

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.ixteren.R

/**
 * The overlays that can be drawn over the weather layer, any number at once. [overlayName] is the
 * map SDK's geo-overlay name; the order is the order of the Layers grid and of its analytics
 * events.
 */
enum class EnumValue(
    val overlayName: String,
    @StringRes val labelRes: Int,
    @DrawableRes val iconRes: Int,
    val requiresSubscription: Boolean = false,
) {
    /**
     * STORM_TRACKS is the only locked overlay, so it alone shows the badge. Every other overlay
     * takes the false default.
     */
    STORM_TRACKS("StormTracks", R.string.overlay_storm_tracks, R.drawable.ic_overlay_storm_tracks, requiresSubscription = true),
    LIGHTNING("Lightning", R.string.overlay_lightning, R.drawable.ic_overlay_lightning),
    TROPICAL_TRACKS("TropicalTracks", R.string.overlay_tropical_tracks, R.drawable.ic_overlay_tropical_tracks),
    EARTHQUAKES("Earthquakes", R.string.overlay_earthquakes, R.drawable.ic_overlay_earthquakes),
    WINTER("Winter", R.string.overlay_winter, R.drawable.ic_overlay_winter),
    FLOOD("Flood", R.string.overlay_flood, R.drawable.ic_overlay_flood),
    MARINE("Marine", R.string.overlay_marine, R.drawable.ic_overlay_marine),
    SEVERE("Severe", R.string.overlay_severe, R.drawable.ic_overlay_severe),
    TROPICAL("Tropical", R.string.overlay_tropical, R.drawable.ic_overlay_tropical),
    /**
     * overlayName must match the SDK's geo-overlay name exactly, or no overlay matches it.
     */
    OTHER("Other", R.string.overlay_other, R.drawable.ic_overlay_other);

    /** Locked overlays carry the trial badge. */
    val showBadge: Boolean get() = requiresSubscription
}
