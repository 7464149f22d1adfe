/*
 * Two map helpers: look up a raster layer by its SDK name, and make a layer the active one.
 */
package app.mapext

import com.wsi.mapsdk.map.WSIMapRasterLayer
import com.wsi.mapsdk.map.WSIMapView

/**
 * The map's raster layer with the given SDK name, or null when the map offers none by that name.
 */
fun WSIMapView.findRasterLayer(name: String): WSIMapRasterLayer? =
    wsiMap.availableRasterLayers.firstOrNull { it.name == name }

/**
 * Makes this the raster layer the map shows.
 */
fun WSIMapRasterLayer.activate(view: WSIMapView) {
    // Replaces whatever raster layer was active before.
    view.wsiMap.setActiveRasterLayer(this)
}
