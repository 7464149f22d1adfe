/*
 * Runs individual runnables, callables and adapters by dispatch index and checks the effect each
 * index has. The receivers include Room query interceptors, a WorkManager constraint tracker,
 * ExoPlayer event dispatchers, files in app storage and small scheduler and layer types. Results
 * are recorded two ways: plain lists filled by lambdas, and a shared Calls log whose proxy turns
 * each reported query into an onQuery entry with its SQL. Several tests also pass index 99 or null
 * receivers, and those calls only have to finish without throwing.
 */
package dispatch

import android.content.Context
import android.os.Handler
import android.os.Looper

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.room.DispatchTask
import androidx.room.QueryInterceptorDatabase
import androidx.room.QueryInterceptorProgram
import androidx.room.RoomDatabase
import androidx.room.TransactionExecutor
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.window.embedding.DispatchRunnable
import androidx.work.impl.model.FunctionAdapter
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.constraints.ConstraintListener
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.constraints.trackers.TrackerDispatchRunnable
import androidx.work.impl.utils.FileReadCallable
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor

import com.google.android.datatransport.Event
import com.google.android.datatransport.Transport
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.video.VideoRendererEventListener

import com.smaato.sdk.core.remoteconfig.publisher.Param
import com.weather.pangea.event.VectorTouchedEvent
import com.weather.pangea.render.graphics.GraphicsRenderContext
import com.weather.pangea.render.graphics.LayerWrapper
import com.weather.pangea.renderer.v2.RendererCommandQueue
import consumers.Calls
import content.ContentLoader
import content.ContentSource
import k7.l_2
import kotlinx.coroutines.CompletableDeferred
import net.pubnative.lite.sdk.analytics.ReportingController
import net.pubnative.lite.sdk.analytics.ReportingEvent
import nk.a0_2
import scheduling.DeferredRunner
import tasks.Scheduler
import ui.tv.t_2

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** The AndroidX merged runnables and callables, each through its own run or call. */
@RunWith(RobolectricTestRunner::class)
class AndroidxDispatchersTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun roomRunnableReportsTheStatementAndItsArguments() {
        val queries = mutableListOf<Pair<String, List<Any?>>>()
        val db = QueryInterceptorDatabase { sql, args -> queries += sql to args }
        // Index 0 hands the SQL and the argument array to the interceptor, which reports the
        // arguments as a list.
        androidx.room.b(db, "DELETE FROM places WHERE id = ?", arrayOf<Any>(7), 0).run()
        assertEquals(listOf("DELETE FROM places WHERE id = ?" to listOf<Any?>(7)), queries)
    }

    @Test
    fun trackerRunnableTellsListenersTheStateAndForwardsPlayerErrors() {
        // The tracker reads true from the system, but its state is set to false before dispatch.
        // The listener sees false, so the runnable passes on the stored state.
        val tracker = object : ConstraintTracker<Boolean>(context, WorkManagerTaskExecutor(Executors.newSingleThreadExecutor())) {
            override fun readSystemState() = true
            override fun startTracking() {}
            override fun stopTracking() {}
        }
        tracker.state = false
        val seen = mutableListOf<Boolean>()
        TrackerDispatchRunnable(0, listOf(object : ConstraintListener<Boolean> {
            override fun onConstraintChanged(value: Boolean) { seen += value }
        }), tracker).run()
        assertEquals(listOf(false), seen)

        val errors = mutableListOf<Exception>()
        val audio = object : AudioRendererEventListener { override fun onAudioCodecError(e: Exception) { errors += e } }
        val video = object : VideoRendererEventListener { override fun onVideoCodecError(e: Exception) { errors += e } }
        val handler = Handler(Looper.getMainLooper())
        val first = IllegalStateException("audio")
        val second = IllegalStateException("video")
        // Indexes 8 and 9 post the codec errors to the main-looper handler. Nothing reaches errors
        // until the looper is idled, and then both errors arrive in posting order.
        TrackerDispatchRunnable(8, AudioRendererEventListener.EventDispatcher(handler, audio), first).run()
        TrackerDispatchRunnable(9, VideoRendererEventListener.EventDispatcher(handler, video), second).run()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<Exception>(first, second), errors)
    }

    @Test
    fun fileCallableReadsTheStoredJsonAndNothingWhenThereIsNone() {
        // Writes the JSON into app-private storage. Index 1 reads it back as a JSON object, and a
        // name with no file gives null.
        context.openFileOutput("settings.json", Context.MODE_PRIVATE).use { it.write("""{"radar":true}""".toByteArray()) }
        assertEquals(true, (FileReadCallable(l_2(context, "settings.json"), 1).call() as JSONObject).getBoolean("radar"))
        assertNull(FileReadCallable(l_2(context, "missing.json"), 1).call())
    }

    /**
     * Property initializers run for each test instance, so every test starts with an empty log.
     */
    private val calls = Calls()
    private val db = QueryInterceptorDatabase(calls.of<RoomDatabase.QueryCallback>())

    @Test
    fun roomRunnablesReportTransactionsAndQueriesAndRunTheirOtherCases() {
        val program = QueryInterceptorProgram().apply { bindLong(1, 7) }
        // Each of the five index 0 runnables logs one query. The long 7 bound before the run stays
        // in the program's argument cache.
        androidx.room.a_2(db, SimpleSQLiteQuery("SELECT * FROM places WHERE id = ?"), program, 0).run()
        androidx.room.c(db, 0).run()
        androidx.room.d_2(db, 0).run()
        androidx.room.e(db, SimpleSQLiteQuery("SELECT 1"), QueryInterceptorProgram(), 0).run()
        DispatchTask(0, db, "DELETE FROM places").run()
        assertEquals(listOf("onQuery SELECT * FROM places WHERE id = ?", "onQuery BEGIN EXCLUSIVE TRANSACTION",
            "onQuery END TRANSACTION", "onQuery SELECT 1", "onQuery DELETE FROM places"), calls)
        assertEquals(listOf<Any?>(7L), program.bindArgsCache)

        val flushed = mutableListOf<Any?>()
        val scheduler = Scheduler { flushed += it }.apply { pending = "tile" }
        // Index 7 flushes the pending tile once, and the second run adds nothing to flushed.
        androidx.room.c(Scheduler.Tick(scheduler), 7).run()
        androidx.room.c(Scheduler.Tick(scheduler), 7).run()
        assertEquals(listOf<Any?>("tile"), flushed)

        val loader = ContentLoader().apply { callback = calls.of<ContentSource.Callback>() }
        // While the loader is live, index 10 logs onContinue. After released is set, the second
        // run adds nothing, so five query entries plus one onContinue give six.
        androidx.room.d_2(loader, 10).run()
        loader.released = true
        androidx.room.d_2(loader, 10).run()
        assertEquals("onContinue", calls.last())
        assertEquals(6, calls.size)

        // These unmatched cases with null or unrelated arguments only have to finish without
        // throwing.
        androidx.room.a_2(null, "a", "b", 99).run()
        androidx.room.c(null, 99).run()
        androidx.room.d_2(null, 99).run()
        androidx.room.e("https://example.invalid", Handler(Looper.getMainLooper()), null, 99).run()
    }

    @Test
    fun roomTwoArgumentRunnableRunsTasksInOrderUnderItsGuards() {
        val order = mutableListOf<String>()
        // The executor runs each task on the calling thread, so index 0 has run its task by the
        // time run returns.
        val executor = TransactionExecutor(Executor { it.run() })
        androidx.room.h_2(0, executor, Runnable { order += "task" }).run()

        // The task sees pending as false, so index 13 clears it before running the task.
        val runner = DeferredRunner().apply { pending.set(true) }
        androidx.room.h_2(13, runner, Runnable { order += "deferred ${runner.pending.get()}" }).run()

        val layer = LayerWrapper()
        androidx.room.h_2(15, layer, Runnable { order += "layer" }).run()
        // With f set to true, the second index 15 run adds nothing to order.
        layer.f = true
        androidx.room.h_2(15, layer, Runnable { order += "removed layer" }).run()
        androidx.room.h_2(99, null, "feature").run()
        assertEquals(listOf("task", "deferred false", "layer"), order)
    }

    @Test
    fun dispatchTaskFlushesReportsFillsVendorDetailsAndRunsItsOtherCases() {
        val sent = CountDownLatch(1)
        val transport = object : Transport<String> {
            override fun send(event: Event<String>) {}
            override fun schedule(event: Event<String>, callback: TransportScheduleCallback) {}
        }
        // Index 6 counts the latch down to zero within run, so no waiting is needed.
        DispatchTask(6, p6.c(transport), sent).run()
        assertEquals(0L, sent.count)

        val ran = CountDownLatch(1)
        var task = false
        DispatchTask(10, Runnable { task = true }, ran).run()
        assertTrue(task && ran.count == 0L)

        val holder = t_2()
        // Index 13 parses the disclosures into the holder, and F is expected to read 1. Text that
        // is not JSON must not throw.
        DispatchTask(13, holder, a0_2("""{"disclosures":[{"identifier":"consent"}]}""")).run()
        assertEquals("consent" to 1, holder.a.y.d.getJSONObject(0).getString("identifier") to holder.a.F)
        DispatchTask(13, t_2(), a0_2("not json")).run()
        DispatchTask(99, ReportingController(), ReportingEvent()).run()
    }

    @Test
    fun windowRunnableAppliesPlayerUpdatesCompletesFuturesAndDrawsLayers() {
        val timeline = p2.h1_2()
        val info = p2.d1_2(timeline, MediaSource.MediaPeriodId(Any()), 0, 0)
        // With C at 2, the first index 7 update leaves b0 at the old info and the second sets it
        // to next.
        val player = p2.d0_2(info).apply { C = 2 }
        val next = p2.d1_2(timeline, MediaSource.MediaPeriodId(Any()), 0, 0)
        DispatchRunnable(7, player, p2.i0_2.d_2(next).apply { c = 1 }).run()
        assertEquals(info, player.b0)
        DispatchRunnable(7, player, p2.i0_2.d_2(next).apply { c = 1 }).run()
        assertEquals(next, player.b0)

        val future = e6.h_2<Any?>()
        // Index 9 runs the failing runnable and completes the future. A later set returns false
        // because the future is already done.
        DispatchRunnable(9, Runnable { throw IllegalStateException("failed") }, e6.`h_2$a`(future)).run()
        assertEquals(false, future.set("late"))

        val drawn = mutableListOf<Any>()
        val queue = RendererCommandQueue()
        val wrapper = LayerWrapper().apply {
            val renderer = object : LayerWrapper.Renderer {
                override fun createQueue() = queue
                override fun enqueue(queue: RendererCommandQueue) { drawn += queue }
            }
            a = renderer
            d = renderer
            g = GraphicsRenderContext()
        }
        // Index 99 draws the wrapper's h through the callback and then enqueues the queue, in that
        // order. Afterwards the queue is destroyed and the render context is dirty.
        DispatchRunnable(99, wrapper, qd.j_2 { layer, _ -> drawn += layer }).run()
        assertEquals(listOf<Any>(wrapper.h, queue), drawn)
        assertTrue(queue.destroyed && wrapper.g.dirty)
    }

    @Test
    fun functionAdapterMapsTestsAndBuildsByKind() {
        // Index 8 maps a Param to its name and index 3 maps an event to its id. Index 0 returns
        // the list as given, builds default track selection parameters from an empty Bundle and
        // reads the minimum SDK as text. Index 12 rejects a touch result whose fields are all
        // null.
        assertEquals("radar", FunctionAdapter(8).apply(Param("radar")))
        assertEquals("storm", FunctionAdapter(3).apply(VectorTouchedEvent("storm")))
        assertEquals(emptyList<Any>(), FunctionAdapter(0).apply(emptyList<Any>()))
        assertEquals(false, FunctionAdapter(12).test(com.weather.pangea.event.MapTouchedResultEvent(null, null, null)))
        assertEquals(TrackSelectionParameters.DEFAULT_WITHOUT_CONTEXT, FunctionAdapter(0).fromBundle(android.os.Bundle()))
        assertEquals(context.applicationInfo.minSdkVersion.toString(), FunctionAdapter(0).extract(context))
    }

    @Test
    fun adServicesCallbackCompletesTheFutureFromTheCoroutine() {
        val deferred = CompletableDeferred<String>()
        // Index 0 links the deferred to the future's completer, so completing the deferred
        // completes the future with the same value.
        val future = CallbackToFutureAdapter.getFuture(androidx.privacysandbox.ads.adservices.java.internal.a_2(0, deferred, "tag"))
        deferred.complete("topics")
        assertEquals("topics", future.get())
        // With a constructor array and a list, index 0 returns a non-empty array from process.
        val constructors = androidx.privacysandbox.ads.adservices.java.internal.a_2(0, String::class.java.constructors, arrayListOf("x")).process()
        assertTrue((constructors as Array<*>).isNotEmpty())
    }
}
