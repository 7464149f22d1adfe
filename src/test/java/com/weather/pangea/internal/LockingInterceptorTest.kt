/*
 * Sends three concurrent calls through a LockingInterceptor placed in front of a last interceptor
 * that answers 200 itself and counts how many requests are inside at once. The interceptor is
 * registered in the map under its key, and the test expects it to remove itself when the last
 * request finishes.
 */
package com.weather.pangea.internal

import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

class LockingInterceptorTest {

    @Test
    fun requestsOfOneKeyRunOneAtATimeAndTheLastOneOutClosesIt() {
        val map = ConcurrentHashMap<String, LockingInterceptor>()
        val locking = LockingInterceptor(map, "tile").also { map["tile"] = it }
        val running = AtomicInteger()
        val most = AtomicInteger()
        val client = OkHttpClient.Builder()
            .addInterceptor { chain -> locking.intercept(chain)!! }
            .addInterceptor { chain ->
                most.accumulateAndGet(running.incrementAndGet(), ::maxOf)
                Thread.sleep(30)
                running.decrementAndGet()
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body("".toResponseBody()).build()
            }.build()
        val pool = Executors.newFixedThreadPool(3)
        repeat(3) { pool.submit { client.newCall(Request.Builder().url("http://localhost/").build()).execute().close() } }
        pool.shutdown()
        pool.awaitTermination(10, TimeUnit.SECONDS)
        assertEquals(1, most.get())
        assertFalse(map.containsKey("tile"))
        // Once the interceptor is removed, intercept with a null chain returns null.
        assertNull(locking.intercept(null))
    }
}
