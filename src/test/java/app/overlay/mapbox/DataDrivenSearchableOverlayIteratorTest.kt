/*
 * Checks DataDrivenSearchableOverlayIterator. It walks layer codes in the style order and yields a
 * search unit for each layer whose overlays are visible above an opacity threshold, skipping
 * layers with none.
 */
package app.overlay.mapbox

import android.graphics.Point
import android.graphics.PointF
import com.weather.pangea.geom.LatLng
import com.weather.pangea.mapbox.renderer.overlay.OverlayLayerSet
import com.weather.pangea.mapbox.renderer.overlay.OverlayStyleOrder
import com.weather.pangea.mapbox.renderer.overlay.OverlayStyleType
import com.weather.pangea.model.overlay.Anchor
import com.weather.pangea.model.overlay.FillStyle
import com.weather.pangea.model.overlay.Overlay
import com.weather.pangea.model.overlay.OverlayGroup
import com.weather.pangea.model.overlay.PolygonPath
import com.weather.pangea.model.overlay.StrokeStyleBuilder
import com.weather.pangea.model.overlay.TextMarker
import com.weather.pangea.model.overlay.TextStyle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class DataDrivenSearchableOverlayIteratorTest {

    /**
     * Only the opacity varies, so whether a marker passes the iterator's threshold depends on this
     * argument alone.
     */
    private fun text(opacity: Float) = TextMarker(LatLng(1.0, 1.0), PointF(0f, 0f), "A",
        TextStyle(0, opacity, 12f, 0, 0f, 0f, 0f, 100f, 14f, emptyList(), TextStyle.Justification.CENTER, Anchor.CENTER, Point()))

    @Test
    fun unitsFollowTheStyleOrderAndSkipLayersWithNothingVisible() {
        val order = OverlayStyleOrder(listOf(OverlayStyleType.TEXT, OverlayStyleType.POLYGON))
        // TEXT is first in the order, and its code 8 heads the list; the iterator below maps 8 to
        // the text layer.
        assertEquals(listOf(8, 0, 1, 2, 3), DataDrivenSearchableOverlayIterator.layerIndexes(order))
        val layers = OverlayLayerSet("source", order)
        val shownText = text(0.6f)
        val polygon = PolygonPath(listOf(LatLng(0.0, 0.0), LatLng(0.0, 1.0), LatLng(1.0, 0.0)),
            StrokeStyleBuilder().setOpacity(0.5f).build(), FillStyle(0, 0.5f, null))
        val flat = ArrayList<Overlay>()
        // Groups are flattened into flat, so the two text markers inside the group are judged one
        // by one.
        DataDrivenSearchableOverlayIterator.collectOverlays(listOf(OverlayGroup(listOf(shownText, text(0.5f))), polygon), flat, false)
        // With a threshold of 0.5, the marker at 0.6 is kept and the one at exactly 0.5 is left
        // out.
        val iterator = DataDrivenSearchableOverlayIterator(layers, flat, listOf(8, 6, 3).iterator(), 0.5f)
        val textUnit = iterator.next()
        assertEquals(listOf(shownText), textUnit.b)
        assertEquals(layers.textLayer.id, textUnit.layerIds.single())
        // No circle markers, so code 6 is skipped; a stroke opacity equal to the threshold is hidden
        assertNull(iterator.getNext())
    }
}
