package app.prefs

import app.search.SearchResult
import com.ixteren.data.provider.prefs.MapConfigData

/**
 * Returned by MapConfigQuery whenever the stored mapConfigData string is missing, empty or decodes
 * to null.
 */
internal object DefaultMapConfig {
    val defaultMapConfig = MapConfigData(
        overlayMode = "RADAR_OVER_SATELLITE",
        lastOverlayLayer = SearchResult.DEFAULT,
        weatherLayer = "STANDARD",
        overlayOpacity = 1.0f,
        followMyLocation = true,
        showLocationPin = false,
        showRadarStations = false,
        locationAccuracy = true,
    )
}
