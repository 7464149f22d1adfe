/*
 * Pairs two captured objects and implements several callbacks over them: listener events, a
 * companion parse consumer, a one-time event listener, a renderer updater and an RxJava function
 * that assembles wind vectors. Each method casts first and second to the types it needs, so an
 * instance is usable only through the interface those objects match.
 */
package com.applovin.exoplayer2.a

import android.graphics.Bitmap
import android.os.Handler

import com.applovin.exoplayer2.l.p_2
import com.torverel.ivorysdk.core.Ivory_Java
import com.smaato.sdk.video.fi.NonNullConsumer
import com.smaato.sdk.video.vast.parser.CompanionParser
import com.smaato.sdk.video.vast.parser.ParseResult
import com.weather.pangea.geom.TileGrid
import com.weather.pangea.render.graphics.AbstractGraphicsRenderer
import com.weather.pangea.render.graphics.GraphicsLayerTileWindstreamRenderer
import com.weather.pangea.render.graphics.WindData
import com.weather.pangea.render.graphics.WindstreamDataCreator
import com.weather.pangea.renderer.v2.RendererCommandQueue

import java.nio.Buffer
import java.nio.FloatBuffer

import app.repository.PromoDependencies

import io.reactivex.functions.Function

class PairCallback(val first: Any?,
                   val second: Any?) :
    p_2.a_2<Any?>,
    Ivory_Java.OneTimeListener,
    NonNullConsumer<Any?>,
    AbstractGraphicsRenderer.QueuedUpdater,
    Function<Any?, Any?> {

    override fun invoke(listener: Any) {
        a_2.p(first as b.a_2, second as Exception, listener as b)
    }

    override fun accept(t: Any?) {
        CompanionParser.g(first as List<*>, second as List<*>, t as ParseResult<*>)
    }

    /**
     * Ignores eventName and data. It only posts work built from the dependencies and the success
     * callback to the main handler, so that work runs later on that handler's thread.
     */
    override fun invoke(eventName: String?, data: String?) {
        val promoDependencies = first as PromoDependencies
        val successCallback = second as Function2<*, *, *>
        val handler: Handler = promoDependencies.mainHandler.value

        handler.post(androidx.lifecycle.a_2(18, promoDependencies, successCallback))
    }

    override fun apply(input: Any): Any? {
        val creator = first as WindstreamDataCreator
        val grid = second as TileGrid
        val layerData = input as WindstreamDataCreator.d_2

        val windFormat = creator.d
        val vectors = layerData.e

        // Copies the per-tile vectors into one grid, three floats per point; missing tiles are zero
        for (y in 0 until layerData.g) {
            for (x in 0 until layerData.f) {
                val subX = x / layerData.b
                val subY = y / layerData.c
                // Example with a = 2, b = 4, c = 4 at x = 5, y = 2: subX = 1, subY = 0 and
                // tileIndex = 1. Then vecX = 1, vecY = 2 and idx = (2*4+1)*3 = 27, so floats 27 to
                // 29 of d[1] are copied.
                val tileIndex = subY * layerData.a + subX
                val tileData: FloatBuffer? = layerData.d[tileIndex]

                if (tileData == null) {
                    vectors.putFloat(0.0f)
                    vectors.putFloat(0.0f)
                    vectors.putFloat(0.0f)
                } else {
                    val vecX = x % layerData.b
                    val vecY = y % layerData.c

                    val idx = (vecY * layerData.b +
                            vecX) * 3
                    vectors.putFloat(tileData[idx])
                    vectors.putFloat(tileData[idx + 1])
                    vectors.putFloat(tileData[idx + 2])
                }
            }
        }

        (vectors as Buffer).rewind()
        layerData.h = false

        // The rewind above resets the position to zero, so asFloatBuffer views the data from the
        // first written float rather than from after the last one.
        return WindData(
            windFormat,
            vectors.asFloatBuffer(),
            layerData.f,
            layerData.g,
            grid.bounds
        )
    }

    override fun update(queue: RendererCommandQueue?) {
        GraphicsLayerTileWindstreamRenderer
            .b(first as GraphicsLayerTileWindstreamRenderer, second as Bitmap, queue)
    }

}
