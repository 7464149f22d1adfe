/*
 * Draws overlays into a Mapbox Style in two ways and checks the layers that result and what a
 * touch finds. MapboxOverlayManager gives each runtime overlay its own layer, filtered by
 * overlayId. FeatureOverlayRenderer turns overlays into GeoJSON features, which an OverlayLayerSet
 * draws in the style order. Touches use a 10 by 10 pixel box through
 * CollectionUtils2.findFirstOverlay, fed by search units from the manager or from
 * DataDrivenSearchableOverlayIterator.
 */
package app.overlay.mapbox

import android.content.Context
import android.graphics.RectF
import androidx.test.core.app.ApplicationProvider
import app.util.support.CollectionUtils2
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.expressions.Expression.all
import com.mapbox.mapboxsdk.style.expressions.Expression.eq
import com.mapbox.mapboxsdk.style.expressions.Expression.get
import com.mapbox.mapboxsdk.style.expressions.Expression.has
import com.mapbox.mapboxsdk.style.expressions.Expression.not
import com.weather.pangea.geom.LatLng
import com.weather.pangea.mapbox.LayerGroup
import com.weather.pangea.mapbox.renderer.internal.SymbolCache
import com.weather.pangea.mapbox.renderer.overlay.OverlayLayerSet
import com.weather.pangea.mapbox.renderer.overlay.OverlaySearchUnit
import com.weather.pangea.mapbox.renderer.overlay.OverlayStyleOrder
import com.weather.pangea.mapbox.renderer.overlay.OverlayStyleType.POLYGON
import com.weather.pangea.mapbox.renderer.overlay.OverlayStyleType.TEXT
import com.weather.pangea.model.overlay.FillStyle
import com.weather.pangea.model.overlay.Overlay
import com.weather.pangea.model.overlay.OverlayGroup
import com.weather.pangea.model.overlay.PolygonPath
import com.weather.pangea.model.overlay.PolylinePath
import com.weather.pangea.model.overlay.StrokeStyleBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Overlays drawn into a style, as the map does it: the map attaches its layer tree to the style,
 * and a touch asks the map for what is drawn under it. The camera looks at 0,0 from zoom 4 on an
 * 800 x 600 screen, so a degree of longitude is about 22.8 pixels and 0,0 is at 400,300.
 */
@RunWith(RobolectricTestRunner::class)
class OverlayDrawingTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val style = Style()
    private val map = MapboxMap(CameraPosition(Point.fromLngLat(0.0, 0.0), 4.0), style, 800, 600)
    /**
     * The root group is attached to the style first, so every group added to it later puts its
     * layers into the style, which the assertions read.
     */
    private val root = LayerGroup().apply { attach(style) }

    /** The overlay a touch at x,y hits, as the map's touch handling finds it. */
    @Suppress("UNCHECKED_CAST")
    private fun touched(x: Float, y: Float, units: Iterator<*>) =
        CollectionUtils2.findFirstOverlay(RectF(x - 5, y - 5, x + 5, y + 5), map, units as MutableIterator<OverlaySearchUnit?>)

    @Test
    fun runtimeOverlaysGetTheirFilteredLayersInTheStyleAndATouchFindsTheOneUnderIt() {
        val manager = MapboxOverlayManager(context)
        root.add(manager.layerGroup)
        manager.a(map, style)
        // LatLng takes latitude first, so equator spans longitudes 0 to 10 at latitude 0, and
        // north lies along latitude 40.
        val equator = PolylinePath(listOf(LatLng(0.0, 0.0), LatLng(0.0, 10.0)), StrokeStyleBuilder().setWidth(2f).build())
        val north = PolylinePath(listOf(LatLng(40.0, 0.0), LatLng(40.0, 10.0)), StrokeStyleBuilder().build())
        manager.addAllOverlays(listOf(equator, north))

        // Each overlay gets one layer, in the order added, whose filter matches only its own
        // overlayId.
        assertEquals(listOf(equator, north).map { eq(get("overlayId"), it.id) }, style.layers.map { it.filter })
        // 5 degrees east on the equator
        assertSame(equator, touched(514f, 300f, manager.c(1f)))
        // y 200 is 100 pixels above the equator and far below latitude 40, so the box touches
        // neither line.
        assertNull(touched(514f, 200f, manager.c(1f)))

        // Removing an overlay drops its layer, and the same touch on the equator then finds
        // nothing.
        manager.removeAllOverlays(listOf(equator))
        assertEquals(listOf(eq(get("overlayId"), north.id)), style.layers.map { it.filter })
        assertNull(touched(514f, 300f, manager.c(1f)))
    }

    @Test
    fun dataDrivenLayersFollowTheStyleOrderAndATouchInsideAPolygonFindsIt() {
        val renderer = FeatureOverlayRenderer()
        val source = renderer.source
        // The source comes from the renderer's own factory and is added under sourceId, the id the
        // layer set below is also given.
        style.addSource(source.sourceFactory.createGeoJsonSource(source.sourceId))
        source.map = map
        source.style = style
        renderer.converter = OverlayFeatureConverter(SymbolCache(), style, context)
        // The fill colour is read as ARGB: alpha 0x80 gives 128/255 = 0.5019608, and 0x22, 0x44
        // and 0xAA give red 34, green 68 and blue 170, as fillColor shows below.
        val square = PolygonPath(listOf(LatLng(-5.0, -5.0), LatLng(5.0, -5.0), LatLng(5.0, 5.0), LatLng(-5.0, 5.0)),
            StrokeStyleBuilder().build(), FillStyle(0x802244AA.toInt(), 0.5f, null))
        renderer.renderOverlays(listOf(square))
        // Only after updateSource do source.features hold the converted square.
        source.updateSource(false)
        // The style's rgba() takes alpha from 0 to 1.
        assertEquals("rgba(34, 68, 170, 0.5019608)", source.features.single().getStringProperty("fillColor"))
        // A dirty group is walked once: the next update finds nothing changed.
        val group = OverlayGroup(listOf(square))
        assertTrue(renderer.updateFeatures(arrayListOf(group)))
        assertFalse(renderer.updateFeatures(arrayListOf(group)))
        val order = OverlayStyleOrder(listOf(POLYGON, TEXT))
        val layers = OverlayLayerSet(source.sourceId, order)
        // Adding the set's group under the attached root puts all its layers into the style in
        // POLYGON, TEXT order.
        root.add(layers.layerGroup)

        // Four polygon layers come before the one text layer, with pattern before colour for both
        // fill and outline.
        assertEquals(listOf(layers.patternFillLayer, layers.colorFillLayer, layers.polygonPatternOutlineLayer,
            layers.polygonColorOutlineLayer, layers.textLayer), style.layers)
        // The colour fill takes polygon features without a fillPattern property, so patterned
        // polygons go only to the pattern layers.
        assertEquals(all(eq(get("overlayType"), "polygon"), not(has("fillPattern"))), style.getLayer(layers.colorFillLayer.id).filter)
        // Changing the order after the layers are in the style moves them, with no re-adding, and
        // text is now first.
        order.setOrder(listOf(TEXT, POLYGON))
        assertSame(layers.textLayer, style.layers.first())

        val overlays = ArrayList<Overlay>().also { DataDrivenSearchableOverlayIterator.collectOverlays(listOf(square), it, false) }
        // A new iterator is built for each touch because a search uses one up.
        @Suppress("UNCHECKED_CAST")
        val units = { DataDrivenSearchableOverlayIterator(layers, overlays, (DataDrivenSearchableOverlayIterator.layerIndexes(order) as List<Int>).iterator(), 0f) }
        // The square's centre is far from its edges: only its fill is under the touch.
        assertSame(square, touched(400f, 300f, units()))
        // x 700 is 300 pixels east of 0,0, about 13 degrees at 22.8 pixels a degree, well outside
        // the square's 5-degree half-width.
        assertNull(touched(700f, 300f, units()))
    }
}
