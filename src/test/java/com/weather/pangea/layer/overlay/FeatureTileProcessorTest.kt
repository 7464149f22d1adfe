/*
 * Runs feature tile processing for a single on-screen tile and captures what it hands to the
 * feature handler, to check time windows, validator settings and per-id selection. The process
 * helper wires up a handler whose updateFeatures records its input and a layer that is loaded and
 * not animating. It then sets the current tiles before the time, checks that the tile was marked
 * added, and returns what the handler last received.
 */
package com.weather.pangea.layer.overlay

import com.weather.pangea.dal.RequestTime
import com.weather.pangea.geom.Tile
import com.weather.pangea.layer.Layer
import com.weather.pangea.layer.LayerLoadingState
import com.weather.pangea.layer.data.LayerTimeInfo
import com.weather.pangea.layer.data.managed.LayerTile
import com.weather.pangea.layer.data.managed.OnScreenLayerTiles
import com.weather.pangea.model.feature.Feature
import com.weather.pangea.util.Range
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class FeatureTileProcessorTest {

    /**
     * back and forward widen the valid time into a window, 100 before it and 200 after it by
     * default.
     */
    private fun feature(id: String, validTime: Long?, back: Long = 100, forward: Long = 200) =
        Feature(id, validTime, back, forward, emptyMap(), null)

    private fun process(validator: FeatureValidator, features: List<Feature>, time: Long): Collection<Feature> {
        var received: Collection<Feature> = emptyList()
        val handler = object : FeatureHandler(null, null, null) {
            override fun updateFeatures(features: Collection<Feature>, layer: Layer) {
                received = features
            }
        }
        val processor = FeatureTileProcessor(handler, validator, LatestValidTimeFilter())
        processor.layer = object : Layer {
            override fun isAnimating() = false
            override fun getLoadingState() = LayerLoadingState.LOADED
        }
        val tile = LayerTile<Collection<Feature>>(null, Tile(0, 0, 2)).apply { data = features }
        processor.setCurrentTiles(OnScreenLayerTiles(listOf(tile), listOf(tile)))
        // The request time carries a 0..5000 range, so the features are judged at the given
        // animation time under a range request.
        processor.setTime(LayerTimeInfo(time, RequestTime(time, null, Range(0L, 5000L)), emptyList()))
        assertTrue(tile.isAdded)
        return received
    }

    @Test
    fun rangeRequestKeepsFeaturesValidAtTheAnimationTimeAndTheClosestTimePerId() {
        // 1000 with windows 100/200 covers 900..1200; a feature without a valid time always passes
        val kept = process(FeatureValidator(null, null),
            listOf(feature("a", 1000), feature("b", 1301), feature("c", null), feature("d", 1150), feature("d", 1190)), 1200)
        // b at 1301 has a window starting at 1201, past 1200, so it drops out. Both d features
        // cover 1200, and only the one at 1190 is kept.
        assertEquals(listOf("a", "c", "d"), kept.map { it.id })
        assertEquals(1190L, kept.last().validTime)
    }

    @Test
    fun validatorOverridesAndOpenWindows() {
        // With 100 as the validator's second value, a at 1000 no longer covers 1200 and nothing is
        // returned. With -1 as the first value, a with back 10 still covers -50, far before its
        // own window.
        assertEquals(emptyList<String>(), process(FeatureValidator(null, 100L), listOf(feature("a", 1000)), 1200).map { it.id })
        assertEquals(listOf("a"), process(FeatureValidator(-1L, null), listOf(feature("a", 1000, back = 10)), -50).map { it.id })
    }
}
