/*
 * Runs the bundles request against a local server on a free port, whose address is set through a
 * system property. With no apiKey the call throws before any request is made. With a token from
 * signIn it returns that user's products, and with an unknown token it gets 401 and no body. The
 * finally block clears the property and stops the server even when an assertion fails.
 */
package com.torverel.appbundles.internal

import appbundles.server.BundlesServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The bundles call as the app's start leaves AppBundlesData, against the App Bundles server stand-in. */
@RunWith(RobolectricTestRunner::class)
class AppBundlesApiTest {

    @Test
    fun bundlesNeedAKeyAndAKnownToken() {
        val server = BundlesServer.start(0)
        System.setProperty("appbundles.api.url", server.baseUrl())
        try {
            val error = assertThrows(IllegalStateException::class.java) { AppBundlesApi.bundles() }
            assertEquals("null apiKey", error.message)

            AppBundlesData.apiKey = "key-1"
            // signIn returns a token tied to the key, the user and the two product names.
            AppBundlesData.authToken = server.signIn("key-1", "user-7", "Radar Plus", "Storm Alerts")
            val products = AppBundlesApi.bundles().execute().body()!!
            assertEquals(listOf("Radar Plus", "Storm Alerts"), products.map { it.name })
            assertEquals(listOf("user-7", "user-7"), products.map { it.userId })
            assertEquals(Status.ACTIVE, products[0].status)

            AppBundlesData.authToken = "tok-unknown"
            val refused = AppBundlesApi.bundles().execute()
            assertEquals(401, refused.code())
            assertNull(refused.body())
        } finally {
            System.clearProperty("appbundles.api.url")
            server.stop()
        }
    }
}
