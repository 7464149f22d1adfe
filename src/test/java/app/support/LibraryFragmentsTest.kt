/*
 * Tests helper code the app carries in its own packages: route selection, a Gson request-body
 * converter, geometry bounds and string helpers, saturating counters, result and state mapping,
 * review error names, and a logging extension. Each test feeds fixed inputs and compares exact
 * outputs. The expected values therefore double as worked examples of each rule.
 */
package app.support

import app.review.messages.ReviewErrorMessages
import app.route.RouteSelector
import app.support.TypeUtils.saturatedAdd
import app.support.TypeUtils.saturatingAdd

import com.google.android.play.core.review.model.ReviewErrorCode
import com.google.gson.Gson
import com.mapbox.geojson.GeometryCollection
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon

import geometry.GeometryBounds
import gson.converter.GsonRequestBodyConverter

import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.util.concurrent.atomic.AtomicLong
import javax.net.SocketFactory

import logging.logInfo

import okhttp3.Address
import okhttp3.Dns
import okhttp3.EventListener
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.internal.connection.RouteDatabase
import okhttp3.internal.tls.OkHostnameVerifier
import okio.Buffer

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** The rules of the library fragments that the app keeps in its own packages. */
@RunWith(RobolectricTestRunner::class)
class LibraryFragmentsTest {

    @Test
    fun routeSelectorFallsBackToADirectRouteWhenTheSelectorHasNone() {
        val none = object : ProxySelector() {
            override fun select(uri: URI?): List<Proxy> = emptyList()
            override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: java.io.IOException?) {}
        }
        // The null proxy argument leaves the choice to the proxy selector, which here offers
        // nothing.
        val address = Address("example.com", 443, Dns.SYSTEM, SocketFactory.getDefault(), null, OkHostnameVerifier, null,
            okhttp3.Authenticator.NONE, null, listOf(Protocol.HTTP_1_1), emptyList(), none)
        val call = OkHttpClient().newCall(Request.Builder().url("https://example.com/").build())
        // Even with no proxies offered, the selector still yields a route, a direct connection.
        assertTrue(RouteSelector(address, RouteDatabase(), call, EventListener.NONE).hasNext())
    }

    @Test
    fun gsonConverterWritesTheValueAsUtf8Json() {
        val gson = Gson()
        // The map goes through Gson's Map adapter; the non-ASCII city name tests the charset.
        val body = GsonRequestBodyConverter(gson, gson.getAdapter(Map::class.java)).convert(mapOf("place" to "Zürich"))
        assertEquals("application/json; charset=UTF-8", body.contentType().toString())
        val buffer = Buffer().also { body.writeTo(it) }
        // Read back as UTF-8, the ü is the same character, not an escape sequence.
        assertEquals("{\"place\":\"Zürich\"}", buffer.readUtf8())
    }

    @Test
    fun geometryBoundsCoverEveryRingAndMember() {
        val ring = listOf(Point.fromLngLat(1.0, 5.0), Point.fromLngLat(3.0, 2.0), Point.fromLngLat(1.0, 5.0))
        val hole = listOf(Point.fromLngLat(-4.0, 3.0), Point.fromLngLat(2.0, 9.0), Point.fromLngLat(-4.0, 3.0))
        // Bounds come as west, south, east, north. The outer ring alone spans longitudes 1 to 3
        // and latitudes 2 to 5. The hole widens this to -4..3 and 2..9.
        assertArrayEquals(doubleArrayOf(-4.0, 2.0, 3.0, 9.0), GeometryBounds.geometryBounds(Polygon.fromLngLats(listOf(ring, hole))), 0.0)
        val collection = GeometryCollection.fromGeometries(listOf(LineString.fromLngLats(ring), Point.fromLngLat(10.0, -1.0)))
        // A collection counts every member: the line spans 1..3 and 2..5, and the point adds 10
        // and -1.
        assertArrayEquals(doubleArrayOf(1.0, -1.0, 10.0, 5.0), GeometryBounds.geometryBounds(collection), 0.0)
        // Characters alternate, starting with the first string, so a first string one longer fits;
        // the pair a and bcd is rejected.
        assertEquals("abcde", GeometryBounds.interleave("ace", "bd"))
        assertThrows(IllegalArgumentException::class.java) { GeometryBounds.interleave("a", "bcd") }
        val failure = assertThrows(NullPointerException::class.java) { GeometryBounds.checkNonNullElements(2, arrayOf("a", null)) }
        // The message names the index of the first null element.
        assertEquals("at index 1", failure.message)
    }

    @Test
    fun saturatingCountersStopAtTheLargestLong() {
        val counter = AtomicLong(Long.MAX_VALUE - 1)
        // saturatingAdd returns the value before the add and stores the capped sum. MAX_VALUE - 1
        // plus 5 would overflow, so MAX_VALUE is stored.
        assertEquals(Long.MAX_VALUE - 1, counter.saturatingAdd(5))
        assertEquals(Long.MAX_VALUE, counter.get())
        assertEquals(Long.MAX_VALUE, counter.saturatingAdd(1))
        // Away from the limit, the plain sum comes back.
        assertEquals(7L, 3L.saturatedAdd(4))
    }

    @Test
    fun helpersMapResultsAndStates() {
        assertEquals(1, Helpers.mapResult(1))
        assertEquals(0, Helpers.mapResult(2))
        // An input with no mapping fails with a NullPointerException rather than a default.
        assertThrows(NullPointerException::class.java) { Helpers.mapResult(3) }
        assertEquals("DATA_CACHE", Helpers.stateName(3))
        // An unknown state gives the text null, not a null reference.
        assertEquals("null", Helpers.stateName(7))
    }

    @Test
    fun reviewErrorNamesMatchTheReviewLibrarysCodes() {
        assertEquals("PLAY_STORE_NOT_FOUND", ReviewErrorMessages.messageNames[ReviewErrorCode.PLAY_STORE_NOT_FOUND])
        assertEquals("INVALID_REQUEST", ReviewErrorMessages.messageNames[ReviewErrorCode.INVALID_REQUEST])
        assertEquals("INTERNAL_ERROR", ReviewErrorMessages.messageNames[ReviewErrorCode.INTERNAL_ERROR])
        // Every code with a name also has a message, and the other way round.
        assertEquals(ReviewErrorMessages.messageNames.keys, ReviewErrorMessages.messages.keys)
    }

    @Test
    fun logExtensionsTagTheLineWithTheCallersClass() {
        ShadowLog.clear()
        Buffer().logInfo("hello")
        // The tag is the receiver's simple class name, here Buffer.
        assertTrue(ShadowLog.getLogs().any { it.tag == "Buffer" && it.msg == "hello" })
    }
}
