/*
 * Builds regions from boundary features by admin level, then checks the lookup of regions under a
 * point and the property sums built on them.
 */
package com.weather.pangea.layer.choropleth

import com.weather.pangea.geom.LatLng
import com.weather.pangea.geom.LatLngBounds
import com.weather.pangea.model.feature.Feature
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ChoroplethConverterTest {

    /**
     * The admin level goes into the properties beside the given ones; bounds may be absent.
     */
    private fun boundary(admin: String, props: Map<String, Any>, bounds: LatLngBounds? = null) =
        Feature(null, null, -1, -1, props + ("admin" to admin), bounds)

    private val features = listOf(
        boundary("country", mapOf("twc_adm_0" to "US", "cases" to 2), LatLngBounds(20.0, -130.0, 50.0, -60.0)),
        boundary("country", mapOf("twc_adm_0" to "US", "cases" to "10.5")),
        boundary("state", mapOf("twc_adm_0" to "US", "twc_adm_1" to "US-GA,US-FL", "cases" to 7), LatLngBounds(30.0, -86.0, 35.0, -80.0)),
        boundary("country", mapOf("twc_adm_0" to "CA", "cases" to "n/a")))

    @Test
    fun regionsSumAndRoundTheirOwnLevelAndTellNoDataFromZero() {
        val countries = ChoroplethConverter.buildRegions(features, AdministrationLevel.LEVEL_0, "cases").associateBy { it.id }
        // The two US country features give 2 plus 10.5, which is 12.5 and is counted as 13; the
        // text "10.5" is read as a number.
        assertEquals(13, countries["US"]!!.count)
        // The second US feature is kept as a secondary feature of the region.
        assertEquals(1, countries["US"]!!.secondaryFeatures.size)
        // "n/a" is not a number, so CA has no data rather than a count of zero.
        assertFalse(countries["CA"]!!.hasData())
        val states = ChoroplethConverter.buildRegions(features, AdministrationLevel.LEVEL_1, "cases")
        // A comma-separated twc_adm_1 makes one region per code.
        assertEquals(setOf("US-GA", "US-FL"), states.map { it.id }.toSet())
    }

    @Test
    fun inspectGivesTheSumsOfTheRegionsUnderThePoint() {
        val handler = ChoroplethFeatureHandler("cases")
        handler.features = features
        handler.updateRegions()
        // The point 32, -84 lies inside the state bounds of 30 to 35 and -86 to -80, so both state
        // regions are found.
        val bounds = handler.regionIndex.findRegionBounds(LatLng(32.0, -84.0), AdministrationLevel.LEVEL_1)
        val details = bounds.map { RegionDetailsFunction(handler, listOf("cases", "deaths")).apply(it) as ChoroplethRegionDetails }
        assertEquals(setOf("US-GA", "US-FL"), details.map { it.region.id }.toSet())
        // Only cases is present in the properties, so deaths gets no entry.
        assertEquals(mapOf("cases" to 7.0), details[0].propertySums)
        // The point 0, 0 lies outside the only country bounds.
        assertTrue(handler.regionIndex.findRegionBounds(LatLng(0.0, 0.0), AdministrationLevel.LEVEL_0).isEmpty())
    }
}
