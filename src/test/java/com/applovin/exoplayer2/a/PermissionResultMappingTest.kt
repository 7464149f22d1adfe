/*
 * Drives ForwardingCallback with hand-built permission maps and checks the
 * PermissionResults.Result it forwards to its lambda, one case per map.
 */
package com.applovin.exoplayer2.a

import android.Manifest
import app.repository.PermissionResults
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The permission request's result map becomes the app's location and notification result. */
@RunWith(RobolectricTestRunner::class)
class PermissionResultMappingTest {
    /**
     * Captures the single Result the callback hands to its lambda; the !! fails the test if
     * onActivityResult forwarded nothing.
     */
    private fun map(vararg granted: Pair<String, Boolean>): PermissionResults.Result {
        var result: PermissionResults.Result? = null
        ForwardingCallback({ r: PermissionResults.Result -> result = r }, 0).onActivityResult(mapOf(*granted))
        return result!!
    }

    @Test
    fun coarseAloneIsEnoughForLocationAndAMissingEntryIsADenial() {
        assertEquals(PermissionResults.Result(true, false),
            map(Manifest.permission.ACCESS_COARSE_LOCATION to true))
        // A refused fine entry with no coarse entry denies location, while a granted
        // POST_NOTIFICATIONS entry gives the second flag true.
        assertEquals(PermissionResults.Result(false, true),
            map(Manifest.permission.ACCESS_FINE_LOCATION to false, Manifest.permission.POST_NOTIFICATIONS to true))
    }
}
