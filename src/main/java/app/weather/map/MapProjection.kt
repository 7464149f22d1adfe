/*
 * Each constant pairs an SDK raster-layer name with its title, its icon and whether it is locked.
 * labelRes and showBadge are derived from titleRes and the lock flag.
 */
package app.weather.map

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.ixteren.R

/**
 * The weather layers the map can show. [layerName] is the map SDK's raster-layer name; the order
 * is the order of the Layers grid and of its analytics events.
 */
enum class MapProjection(
    val layerName: String,
    @StringRes val titleRes: Int,
    @DrawableRes val iconRes: Int,
    val requiresSubscription: Boolean = false,
) {
    RADAR("Radar", R.string.layer_radar, R.drawable.ic_layer_radar),
    RADAR_OVER_SATELLITE("RadarSatellite", R.string.layer_radar_over_satellite, R.drawable.ic_layer_radar_over_satellite),
    SATELLITE("Satellite", R.string.layer_satellite, R.drawable.ic_layer_satellite),
    /**
     * SNOWFALL is the only locked layer and the only one with a badge.
     */
    SNOWFALL("Snowfall", R.string.layer_snowfall, R.drawable.ic_layer_snowfall, requiresSubscription = true),
    SURFACE_TEMPERATURE("Temperature", R.string.layer_surface_temperature, R.drawable.ic_layer_surface_temperature),
    /**
     * layerName is what findRasterLayer compares against the map's layer names, so a mismatch
     * finds no layer.
     */
    WIND_SPEED("WindSpeed", R.string.layer_wind_speed, R.drawable.ic_layer_wind_speed);

    /** The grid shows the same name as the map title. */
    @get:StringRes
    val labelRes: Int get() = titleRes

    /** Locked layers carry the trial badge. */
    val showBadge: Boolean get() = requiresSubscription

    /**
     * DEFAULT is RADAR_OVER_SATELLITE, whose SDK name is "RadarSatellite".
     */
    companion object {
        /** The layer a fresh install starts with, as the stored defaults name it. */
        val DEFAULT = RADAR_OVER_SATELLITE
    }
}
