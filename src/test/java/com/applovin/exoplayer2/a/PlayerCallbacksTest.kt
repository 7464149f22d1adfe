/*
 * Builds the package's dispatch classes directly, each from an integer case and its captured
 * arguments, and checks that invoking, executing, running, testing or chaining them reaches the
 * expected member of the receiver. Receivers are either recorders from the shared Calls list,
 * which collects the names of members reached, or real library objects such as Tasks,
 * FirebaseRemoteConfig, ExoPlayer formats and hand-made HTTP connections. Some cases post their
 * work, so the Robolectric main looper must be idled before checking, and the token case needs
 * FirebaseApp initialised before FirebaseMessaging is asked for.
 */
package com.applovin.exoplayer2.a

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsCallbacks
import app.domain.usecase.SubscriberChecker
import app.repository.BillingRepository
import app.repository.PromoDependencies
import com.applovin.exoplayer2.c.e
import com.applovin.exoplayer2.h.j_2
import com.applovin.exoplayer2.h.m_2
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.gms.common.util.DefaultClock
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.d_2
import com.smaato.sdk.video.fi.CheckedFunction
import com.weather.pangea.render.graphics.LayerWrapper
import consumers.Calls
import player.PlaybackInfo
import scheduling.ContactSupportUseCase
import snapshots.ConfigSnapshot
import subscription.SubscriberWrapper
import app.prefs.SharedPrefsDataProvider
import app.repository.AnalyticsLogger
import app.stability.StabilityMarker
import app.ui.ScopeDefaults
import com.squareup.moshi.Moshi
import marketing.MarketingPromoHelper
import purchases.BillingDataProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/** The AppLovin-player package's merged callbacks: each case reaches its member on the receiver it is given. */
@RunWith(RobolectricTestRunner::class)
class PlayerCallbacksTest {
    /**
     * JUnit makes a new test instance per test, so each test starts with an empty list and its
     * assertions compare the member names in the order they were reached.
     */
    private val calls = Calls()
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun taskCallbackBuildsATrackInfoPerTrackAndHandsTheBannerOnOnTheMainThread() {
        val formats = arrayOf(Format.Builder().setLanguage("en").build(), Format.Builder().setLanguage("de").build())
        // Both formats share one track group and the same support value, so the expected indices 0
        // and 1 mean one info per track, in group order.
        val infos = TaskCallback(0, DefaultTrackSelector.Parameters.DEFAULT_WITHOUT_CONTEXT, "en")
            .create(2, TrackGroup(*formats), intArrayOf(4, 4))
        assertEquals(listOf(0, 1), infos.map { it.trackIndex })

        // The subscriber wrapper needs the full billing chain built from real objects over the app
        // context; only the banner callback's delivery is checked with it.
        val prefs = SharedPrefsDataProvider(context, Moshi.Builder().build(), ScopeDefaults.DEFAULT)
        val analytics = AnalyticsLogger(StabilityMarker())
        val promo = MarketingPromoHelper(analytics)
        val subscriber = SubscriberWrapper(SubscriberChecker(
            BillingRepository(BillingDataProvider(context, prefs, promo, analytics), prefs), PromoDependencies(promo, analytics)))
        val banners = mutableListOf<Any?>()
        // invoke does not call the lambda straight away: the list stays empty until the main
        // looper is idled, so the delivery is posted to the main thread.
        TaskCallback(0, { banner: Any? -> banners += banner; Unit }, subscriber).invoke("ADS_BANNER_Loaded", null)
        assertTrue(banners.isEmpty())
        // Idling runs the posted delivery, which hands over the null banner that was passed to
        // invoke.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<Any?>(null), banners)
    }

    @Test
    fun c0_2DeliversPlayerEventsRunsTheStoreCleanUpAndAnswersRemoteConfigSteps() {
        val parameters = PlaybackParameters(1.5f)
        // Case 2 with playback info and case 3 with a list reach a Player.Listener, and case 0
        // with an event store runs its cleanUp, giving the three names in that order.
        c0_2(PlaybackInfo(parameters), 2).invoke(calls.of<Player.Listener>())
        c0_2(emptyList<Any>(), 3).invoke(calls.of<Player.Listener>())
        c0_2(eventStore(), 0).execute()
        assertEquals(listOf("onPlaybackParametersChanged", "onCues", "cleanUp"), calls)

        val response = com.google.firebase.remoteconfig.internal.b.a_2()
        // Case 4 chained after a snapshot answers with the response it was built with; case 5
        // chained on null answers false.
        assertEquals(response, c0_2(response, 4).then(ConfigSnapshot("{}")).result)
        assertEquals(false, c0_2(FirebaseRemoteConfig(), 5).then(null).result)
        // The two predicate calls differ only in the f flag set on the wrapper, and the answer
        // flips from true to false with it, whatever the tested value.
        assertTrue(c0_2(LayerWrapper(), 1).test(Any()))
        assertFalse(c0_2(LayerWrapper().apply { f = true }, 1).test(Any()))
    }

    @Test
    fun g_2ActivatesOnlyAFetchedSnapshotThatDiffersFromTheActiveOne() {
        // Chains the g_2 step on an already finished task and reads its Boolean result. The four
        // calls cover a differing active snapshot, a failed active read, an equal active snapshot
        // and a failed fetch.
        fun activate(fetched: Task<*>, active: Task<*>) = (g_2(FirebaseRemoteConfig(), fetched, active).then(Tasks.forResult(null)) as Task<*>).result
        val fetched = Tasks.forResult(ConfigSnapshot("{\"a\":1}"))
        assertEquals(true, activate(fetched, Tasks.forResult(ConfigSnapshot("{}"))))
        // A failed active task is treated as different, so the fetched snapshot is still
        // activated.
        assertEquals(true, activate(fetched, Tasks.forException<Any>(IOException())))
        assertEquals(false, activate(fetched, Tasks.forResult(ConfigSnapshot("{\"a\":1}"))))
        // With the fetch failed nothing is activated, whatever the active task holds.
        assertEquals(false, activate(Tasks.forException<Any>(IOException()), Tasks.forResult(null)))
    }

    @Test
    fun n_2HandlesTheRealtimeConnectionByItsStatusAndForwardsPayloadEvents() {
        val errors = mutableListOf<Exception>()
        // The listener only collects errors, so the messages asserted later are exactly those
        // reported through this client.
        val client = d_2(DefaultClock.getInstance(), com.google.firebase.remoteconfig.internal.c(), object : ConfigUpdateListener {
            override fun onUpdate(configUpdate: ConfigUpdate) {}
            override fun onError(error: Exception) { errors += error }
        })
        // Each call feeds n_2 a finished task holding a fake connection with a fixed status code;
        // the one body string serves as both the input and the error stream.
        fun connect(code: Int, body: String = "") = n_2(1, client, Tasks.forResult(object : HttpURLConnection(URL("http://localhost/")) {
            override fun getResponseCode() = code
            override fun getInputStream() = body.byteInputStream()
            override fun getErrorStream() = body.byteInputStream()
            override fun connect() {}
            override fun disconnect() {}
            override fun usingProxy() = false
        })).then(Tasks.forResult(null))

        // An answered stream restores the retries, then a reconnection takes one; a busy server
        // counts a failed stream and takes another.
        connect(200, "update")
        assertEquals(7, client.c)
        connect(503)
        assertEquals(1, client.o.failedStreams)
        assertEquals(6, client.c)
        // A 403 reports its body as the error message, while a 401 with an empty body reports the
        // status-code message; the listener gets them in that order.
        connect(403, "denied")
        connect(401)
        assertEquals(listOf("denied", "Unable to connect to the server. Try again in a few minutes. HTTP status code: 401"), errors.map { it.message })
        assertFalse(client.b)

        // Case 1 with an event time and a payload reaches onEventPayload; this is the test's only
        // use of the recorder, so the list holds just that name.
        n_2(1, AnalyticsCallbacks.EventTime(0, com.google.android.exoplayer2.Timeline.EMPTY, 0, null, 0,
            com.google.android.exoplayer2.Timeline.EMPTY, 0, null, 0, 0), payloads.EventPayload()).invoke(calls.of<AnalyticsCallbacks>())
        assertEquals(listOf("onEventPayload"), calls)
    }

    @Test
    fun q_2StoresTheFetchedTokenUnderTheScope() {
        // FirebaseMessaging.getInstance needs a default FirebaseApp, so initialisation comes
        // first.
        FirebaseApp.initializeApp(context)
        // Chaining the q_2 step after a task that yields the token passes that same token through
        // as its result.
        val token = q_2(FirebaseMessaging.getInstance(), "scope", null, 0).then("token-1")
        assertEquals("token-1", token.result)
        // The store is Messaging's own, kept over the app's context (the first test to start Firebase sets it).
        val stored = FirebaseApp.getInstance().applicationContext
            .getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE).getString("|T|scope|*", null)
        assertTrue(stored!!.contains("token-1"))
    }

    @Test
    fun transportSectionsAndPlayerErrorsReachTheirReceivers() {
        // The use case takes an event store that records cleanUp and three recorders; the two
        // transport steps below log loadBatch and then recordSuccess.
        val useCase = ContactSupportUseCase(eventStore(), calls.of(), calls.of(), calls.of())
        val context = TransportContext.builder().setBackendName("cct").build()
        l0_2(0, useCase, context).execute()
        assertNull(n0_2(0, useCase, listOf<Any>()).execute())
        val error = PlaybackException("failed", null, PlaybackException.ERROR_CODE_UNSPECIFIED)
        // Case 3 hands its stored PlaybackException to onPlayerError; the anonymous receiver
        // records the message, so the exact error object is checked.
        l0_2(3, null, error).invoke(object : AnalyticsCallbacks {
            override fun onPlayerError(error: PlaybackException) { calls += "onPlayerError ${error.message}" }
        })
        // The assertion below expects no name from this case 1 call on a recorder.
        l0_2(1, null, null).invoke(calls.of<AnalyticsCallbacks>())
        assertEquals(listOf("loadBatch", "recordSuccess", "onPlayerError failed"), calls)
    }

    @Test
    fun h0_2AppliesItsFirstFunctionThenItsSecond() {
        val first = CheckedFunction<Any, Any> { "$it!" }
        val second = CheckedFunction<Any, Any> { "<$it>" }
        // Composition order shown by the result: "a" becomes "a!" through the first function, then
        // "<a!>" through the second.
        assertEquals("<a!>", h0_2(0, first, second).apply("a"))
        // The same class built with no functions also works as a callback; invoking it on a
        // recorder is only checked for not throwing.
        h0_2(0, null, null).invoke(calls.of<AnalyticsCallbacks>())
    }

    @Test
    fun appLovinPlayerEventsOfEveryKindReachTheCollector() {
        // One event time serves every event; the loop builds each event class for kinds 0 and 1,
        // except g0_2, which gets 0 both times.
        val time = b.a_2()
        val listener = calls.of<b>()
        for (kind in 0..1) {
            i0_2(time, kind, e()).invoke(listener)
            o_2(time, j_2(), m_2(), kind).invoke(listener)
            y_2(time, true, kind).invoke(listener)
            t_2(time, 3, kind).invoke(listener)
            g0_2(time, j_2(), m_2(), 0).invoke(listener)
        }
        r(time, null, null, 1).invoke(listener)
        w_2(2, null, null).invoke(calls.of<AnalyticsCallbacks>())
        // updateLayer answers true only with a non-empty second list; the first list is empty in
        // both calls.
        assertTrue(x_2(LayerWrapper(), emptyList<Any>(), listOf(1)).updateLayer(null, null))
        assertFalse(x_2(LayerWrapper(), emptyList<Any>(), emptyList<Any>()).updateLayer(null, null))
    }

    /**
     * Kotlin's by delegates every EventStore member to a recorder, except cleanUp, which logs its
     * own name and returns 0.
     */
    private fun eventStore(): EventStore = object : EventStore by calls.of<EventStore>() {
        override fun cleanUp(): Int { calls += "cleanUp"; return 0 }
    }
}
