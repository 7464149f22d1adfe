package dispatch

import android.content.Context
import android.os.Handler
import android.os.Looper

import androidx.room.QueryInterceptorDatabase
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.constraints.ConstraintListener
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.constraints.trackers.TrackerDispatchRunnable
import androidx.work.impl.utils.FileReadCallable
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor

import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.video.VideoRendererEventListener

import k7.l_2

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

import java.util.concurrent.Executors

/** The AndroidX merged runnables and callables, each through its own run or call. */
@RunWith(RobolectricTestRunner::class)
class AndroidxDispatchersTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun roomRunnableReportsTheStatementAndItsArguments() {
        val queries = mutableListOf<Pair<String, List<Any?>>>()
        val db = QueryInterceptorDatabase { sql, args -> queries += sql to args }
        androidx.room.b(db, "DELETE FROM places WHERE id = ?", arrayOf<Any>(7), 0).run()
        assertEquals(listOf("DELETE FROM places WHERE id = ?" to listOf<Any?>(7)), queries)
    }

    @Test
    fun trackerRunnableTellsListenersTheStateAndForwardsPlayerErrors() {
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
        TrackerDispatchRunnable(8, AudioRendererEventListener.EventDispatcher(handler, audio), first).run()
        TrackerDispatchRunnable(9, VideoRendererEventListener.EventDispatcher(handler, video), second).run()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<Exception>(first, second), errors)
    }

    @Test
    fun fileCallableReadsTheStoredJsonAndNothingWhenThereIsNone() {
        context.openFileOutput("settings.json", Context.MODE_PRIVATE).use { it.write("""{"radar":true}""".toByteArray()) }
        assertEquals(true, (FileReadCallable(l_2(context, "settings.json"), 1).call() as JSONObject).getBoolean("radar"))
        assertNull(FileReadCallable(l_2(context, "missing.json"), 1).call())
    }
}
