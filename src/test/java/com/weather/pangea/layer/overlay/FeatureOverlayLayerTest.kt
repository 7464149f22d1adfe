/*
 * Drives a streaming feature layer end to end under Robolectric, capturing what the overlay
 * pipeline emits. A camera change sets the viewport, features arrive through the render consumer,
 * and a restyle runs the pipeline. The filter keeps features that intersect the screen bounds, the
 * middle stage passes them through unchanged, and nothing is clustered. The styler draws each
 * feature as a line to 0,0, so the first point of each overlay identifies the feature that
 * produced it. The renderer is a no-op that is always visible and finds no overlays at any point.
 */
package com.weather.pangea.layer.overlay

import android.graphics.RectF
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.weather.pangea.PangeaConfig
import com.weather.pangea.event.CameraChangedEvent
import com.weather.pangea.geom.LatLng
import com.weather.pangea.geom.LatLngBounds
import com.weather.pangea.geom.ScreenBounds
import com.weather.pangea.layer.data.AbstractLayerBuilder
import com.weather.pangea.model.feature.Feature
import com.weather.pangea.model.feature.PointFeature
import com.weather.pangea.model.overlay.Overlay
import com.weather.pangea.model.overlay.PolylinePath
import com.weather.pangea.model.overlay.StrokeStyleBuilder
import com.weather.pangea.render.overlay.OverlayRenderer
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FeatureOverlayLayerTest {

    private val renderer = object : OverlayRenderer {
        override fun processUpdates() {}
        override fun isVisible() = true
        override fun getOverlayTouchedAt(screenBounds: RectF, opacityThreshold: Float): Overlay? = null
        override fun getOverlaysAt(screenBounds: RectF, opacityThreshold: Float) = emptyList<Overlay>()
    }

    @Test
    fun aRestyleStylesTheFeaturesOnScreenIntoTheOverlayOutput() {
        val eventBus = EventBus()
        // Keeps the features in the screen's bounds; each one is styled as a line from it to 0,0.
        val filterer = FeatureFilterer { viewport, features -> features.filter { it.intersects(viewport.screenBounds.bounds) } }
        val styler = FeatureStyler { features, _ ->
            features.map { PolylinePath(listOf((it as PointFeature).location, LatLng(0.0, 0.0)), StrokeStyleBuilder().build()) }
        }
        // The middle stage only copies the features into a list and the clusterer returns no
        // clusters, so every feature that passes the filter reaches the styler. The cluster styler
        // overrides nothing.
        val pipeline = OverlayPipeline(DefaultFeaturePipeline(filterer, { it.toList() }, FeatureClusterer { _, _ -> emptyList() }),
            StylePipeline(styler, object : ClusterStyler {}))
        val output = ArrayList<List<Overlay>>()
        // Collects every list the pipeline emits. The assertion reads only the last one, which is
        // the one left after the main looper has been idled.
        pipeline.overlayOutput = Consumer { output += it }
        val builder = object : AbstractLayerBuilder<OverlayRenderer, Any, Any>(
            PangeaConfig(ApplicationProvider.getApplicationContext(), eventBus), renderer) {}
        val layer = object : StreamingFeatureLayer(builder, FeatureHandler(FeatureRegistry(eventBus), pipeline, renderer)) {}

        // The camera sets a 0..10 degree screen, so the point at 5,5 intersects it and the point
        // at 50,50 does not.
        layer.onCameraChanged(CameraChangedEvent(ScreenBounds(LatLngBounds(0.0, 0.0, 10.0, 10.0), 5.0)))
        val shown = PointFeature("shown", null, -1, -1, emptyMap(), LatLng(5.0, 5.0))
        // Both features reach the layer; the filter later drops the one at 50,50.
        RenderConsumer(layer, 0).accept(listOf(shown, PointFeature("away", null, -1, -1, emptyMap(), LatLng(50.0, 50.0))))
        layer.restyle()
        // Work posted to the main looper runs only when the looper is idled, so the output can be
        // read only after this call.
        shadowOf(Looper.getMainLooper()).idle()

        val overlays = output.last()
        assertEquals(listOf(shown.location), overlays.map { (it as PolylinePath).points.first() })
    }
}
