/*
 * Checks that layer tiles are created once per download unit and dropped along with their times,
 * and that the time manager emits the current request times only when they change.
 */
package com.weather.pangea.layer.data.managed

import com.weather.pangea.animation.TimeProvider
import com.weather.pangea.dal.RequestTime
import com.weather.pangea.dal.TileDownloadUnit
import com.weather.pangea.layer.data.DefaultLayerTimeManager
import com.weather.pangea.layer.data.LayerProductSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class LayerBookkeepingTest {

    private val t1 = RequestTime.forTime(1000L, null)
    private val t2 = RequestTime.forTime(2000L, null)

    @Test
    fun tilesAreMadeOncePerUnitAndPrunedByTime() {
        val pool = LayerTilePool<String>()
        val tiles = DefaultLayerTiles(pool, LayerTileSupport())
        val unit1 = TileDownloadUnit(t1)
        val unit2 = TileDownloadUnit(t2)
        val first = tiles.getMissingTiles(listOf(unit1, unit2))
        assertEquals(2, first.size)
        first.first().data = "done"
        // A new unit with the same time finds the tile already made, which is now showable because
        // its data is set.
        assertSame(first.first(), tiles.getTilesThatCanBeShown(listOf(TileDownloadUnit(t1))).single())
        // Only the tile without data is still missing, and no new tile is made.
        assertEquals(listOf(first.last()), tiles.getMissingTiles(listOf(unit1, unit2)))
        tiles.retainTimes(listOf(t2))
        tiles.cleanupTiles()
        assertEquals(listOf(first.last()), tiles.allTiles)
        // Cleanup after keeping only t2 leaves one tile, and the pool holds one.
        assertEquals(1, pool.size())
    }

    @Test
    fun timeManagerReportsTheCurrentTimeAndItsRequestTime() {
        // Read by the TimeProvider lambda, so changing it moves the manager's clock.
        var now = 1500L
        val manager = DefaultLayerTimeManager(object : LayerProductSupport {
            override fun getRequestTime(time: Long) = if (time < 2000L) t1 else null
            override fun getDownloadUnits(time: Long) = listOf(TileDownloadUnit(getRequestTime(time)))
        }, TimeProvider { now })
        val times = manager.layerTimesStream.map { it.toList() }.test()
        manager.onProductInfoUpdate()
        manager.onProductInfoUpdate()
        now = 2500L
        manager.onProductInfoUpdate()
        // The two updates at 1500 give one emission; at 2500 the support has no request time,
        // which gives an empty list.
        times.assertValues(listOf(t1), emptyList<RequestTime>())
        // At time 0 the manager gives no download units, although the support would return one for
        // t1.
        assertEquals(emptyList<TileDownloadUnit>(), manager.getTimeInfoFor(0L).downloadUnits)
    }
}
