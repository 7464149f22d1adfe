/*
 * Builds tile URLs from templates: the FDS builder fills placeholders from its own setters, and
 * the tiler builder merges several products into one request.
 */
package com.weather.pangea.dal.ssds.fds

import com.weather.pangea.dal.RequestTime
import com.weather.pangea.dal.ssds.tiler.TiledProductInfo
import com.weather.pangea.dal.ssds.tiler.TilerTemplatedUrlBuilder
import com.weather.pangea.geom.Tile
import com.weather.pangea.model.product.ProductMetaDataBuilder
import org.junit.Assert.assertEquals
import org.junit.Test

class TemplatedUrlBuilderTest {

    private fun product(dataUrl: String) = TiledProductInfo(emptyList(), ProductMetaDataBuilder().setDataUrl(dataUrl).build())

    @Test
    fun fdsFillsPlaceholdersShiftsTheLevelAndAddsTheTileSize() {
        // Tile(3, 4, 5) gives x 3, y 4 and level 5, which is written as lod 6. Time 1000 fills
        // {time}, and then tile-size=512 and the extra units parameter are appended.
        val url = FdsTemplatedUrlBuilder("https://fds.test/v1/{featureKey}/{lod}/{x}/{y}?apiKey={apiKey}&t={time}",
            "KEY", 1, product("https://fds.test/")).setId("storms").setTile(Tile(3, 4, 5))
            .setRequestTime(RequestTime.forTime(1000L, null)).setParameter("units", "m").build()
        assertEquals("https://fds.test/v1/storms/6/3/4?apiKey=KEY&t=1000&tile-size=512&units=m", url)
    }

    @Test
    fun tilerJoinsOneRowPerProductAndDropsAnUnparseableTemplate() {
        // Each request time goes to the product added last before it: 100 to radar and 200 to
        // satellite, joined by encoded commas. lod is the tile's 3, unshifted, and apiKey goes
        // first.
        val url = TilerTemplatedUrlBuilder("https://tiler.test/tiles?products=radar&t={t}&lod={lod}", "KEY", 1)
            .setRequestTime(RequestTime.forTime(100L, null))
            .addTemplatedDataUrl(product("https://tiler.test/tiles?products=satellite&t={t}"))
            .setRequestTime(RequestTime.forTime(200L, null)).setTile(Tile(1, 2, 3)).build()
        assertEquals("https://tiler.test/tiles?apiKey=KEY&products=radar%2Csatellite&t=100%2C200&lod=3", url)
        // A template that does not parse builds an empty string.
        assertEquals("", TilerTemplatedUrlBuilder("not a url", "KEY", 1).build())
    }
}
