/*
 * Tests the feature clusterer with a grid algorithm that groups point features by whole-degree
 * cell, and tests the offscreen filter that trims a cluster result to a margin around the screen.
 * The first test checks three things: cells with two or more points become clusters, a cluster of
 * one item comes back as a plain feature, and non-point features keep their input order. The
 * second test builds a result by hand and runs the filter on it directly.
 */
package com.weather.pangea.layer.overlay

import android.util.Pair
import com.weather.pangea.geom.LatLng
import com.weather.pangea.geom.LatLngBounds
import com.weather.pangea.geom.ScreenBounds
import com.weather.pangea.geom.cluster.Cluster
import com.weather.pangea.geom.cluster.ClusterAlgorithm
import com.weather.pangea.model.feature.Feature
import com.weather.pangea.model.feature.PointFeature
import org.junit.Assert.assertEquals
import org.junit.Test

class FeatureClustererTest {

    /**
     * Builds a point feature with no valid time, so only its id and location differ between the
     * features a test creates.
     */
    private fun point(id: String, lat: Double, lng: Double) = PointFeature(id, null, -1, -1, emptyMap(), LatLng(lat, lng))

    /** One cluster per whole degree of latitude and longitude. */
    private val grid = ClusterAlgorithm<PointFeature> { items, _ ->
        items.groupBy { Math.floor(it.location.latitude) to Math.floor(it.location.longitude) }
            .map { (cell, members) -> Cluster(LatLng(cell.first + 0.5, cell.second + 0.5), members) }
    }

    @Test
    fun singleItemClustersAndNonPointFeaturesStayUnclusteredInInputOrder() {
        val area = Feature("area", null, -1, -1, emptyMap(), LatLngBounds(0.0, 0.0, 2.0, 2.0))
        val a = point("a", 0.2, 0.2)
        val b = point("b", 0.7, 0.7)
        val c = point("c", 5.5, 5.5)
        // a and b both fall in cell 0,0 and form the only cluster; c is alone in cell 5,5, so it
        // comes back as a plain feature after area, which keeps its place.
        val result = FeatureClusterer(grid).clusterFeatures(3, listOf(a, area, b, c))
        assertEquals(listOf(area, c), result.features.toList())
        assertEquals(listOf(setOf(a, b)), result.clusters.map { it.items.toSet() })
    }

    @Test
    fun offscreenFilterKeepsItemsWithinTenPercentOfTheScreen() {
        val result = FeatureClusterer.ClusterResult(listOf(point("in", 10.9, 0.0), point("out", 11.2, 0.0)),
            listOf(Cluster(LatLng(-10.9, 0.0), listOf()), Cluster(LatLng(-11.2, 0.0), listOf())))
        // The screen spans -10..10 degrees of latitude, and widening that 20-degree span by ten
        // percent gives -11..11, so 10.9 and -10.9 are kept while 11.2 and -11.2 are dropped.
        val screen = ScreenBounds(LatLngBounds(-10.0, -10.0, 10.0, 10.0), 4.0)
        // The result to filter goes in the first element of the inner pair, and the screen goes in
        // the second element of the outer pair.
        val kept = OffscreenFilterCallable(null, Pair.create(Pair.create(result, null), screen)).call()
            as FeatureClusterer.ClusterResult
        assertEquals(listOf("in"), kept.features.map { it.id })
        assertEquals(listOf(-10.9), kept.clusters.map { it.geoPoint.latitude })
    }
}
