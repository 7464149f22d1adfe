/*
 * Checks how tiled product info picks request times from its dimension entries, and how smoothing
 * support changes its level-of-detail metadata.
 */
package com.weather.pangea.dal.ssds.tiler

import com.weather.pangea.dal.RequestTime
import com.weather.pangea.model.product.ProductIdentifier
import com.weather.pangea.model.product.ProductMetaDataBuilder
import org.junit.Assert.assertEquals
import org.junit.Test

class TiledProductInfoTest {

    private val meta = ProductMetaDataBuilder().setDataUrl("https://tiler.test/").setMaximumLevelOfDetail(9)
        .setPyramid(listOf(0, 3, 6, 9)).build()

    @Test
    fun newestMatchingRunWinsElseTheMatchingTimesAreMerged() {
        // Each entry holds a run time (or none), its valid times and the identifier values it
        // matches.
        val info = TiledProductInfo(listOf(
            Dimensions(20L, listOf(300L, 400L), mapOf("level" to "1")),
            Dimensions(30L, listOf(500L), mapOf("level" to "2")),
            Dimensions(10L, listOf(100L, 200L), mapOf("level" to "1")),
            Dimensions(null, listOf(700L, 600L), mapOf("level" to "3")),
            Dimensions(null, listOf(600L, 800L), emptyMap())), meta)
        // Level 1 matches runs 20 and 10; the newest, 20, wins, and its times keep run time 20.
        assertEquals(listOf(RequestTime.forTime(300L, 20L), RequestTime.forTime(400L, 20L)),
            info.getRequestTimes(ProductIdentifier(mapOf("level" to "1"))))
        // Level 3 has no run, so its own entry and the entry with no identifier values are merged:
        // 700, 600, 600 and 800 become 600, 700, 800, sorted with no duplicates.
        assertEquals(listOf(600L, 700L, 800L), info.getRequestTimes(ProductIdentifier(mapOf("level" to "3"))).map { it.time })
    }

    @Test
    fun smoothingRaisesTheFinestLevelBySixUpTo13AndKeepsTheRest() {
        // 9 plus 6 is 15, which is held to 13; below, 5 plus 6 gives 11. The pyramid is kept
        // unchanged.
        val smoothed = TiledProductInfo(emptyList(), meta).addSmoothingSupport().metaData
        assertEquals(13, smoothed.maximumLevelOfDetail)
        assertEquals(listOf(0, 3, 6, 9), smoothed.pyramid)
        assertEquals(11, TiledProductInfo(emptyList(), ProductMetaDataBuilder().setMaximumLevelOfDetail(5).build())
            .addSmoothingSupport().metaData.maximumLevelOfDetail)
    }
}
