/*
 * Checks what each of DispatchRunnable's tasks leaves behind: the first constructor argument picks
 * the task, and each test pairs one value with the arguments that task takes. A Future and a
 * Recorder serve as receivers and only keep what they are handed. Because run() is called directly
 * on the test thread, the outcome can be read as soon as it returns.
 */
package dispatch

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.smaato.sdk.core.network.Callback
import com.smaato.sdk.core.network.Response
import com.smaato.sdk.core.network.f_2
import e6.`h_2$a`
import e6.h_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.IOException
import java.util.concurrent.Callable

@RunWith(RobolectricTestRunner::class)
class DispatchRunnableTest {

    /**
     * Keeps the last value or failure it is completed with, so one instance can be completed twice
     * in a row and read after each; both overrides report success.
     */
    private class Future : h_2<Any?>() {
        var outcome: Any? = null
        override fun set(value: Any?): Boolean { outcome = value; return true }
        override fun setException(failure: Throwable): Boolean { outcome = failure; return true }
    }

    /**
     * Records responses and failures in arrival order, so a test can check what was delivered and
     * also that nothing else was.
     */
    private class Recorder : Callback {
        val events = mutableListOf<Any>()
        override fun onResponse(call: f_2, response: Response) { events += response }
        override fun onFailure(call: f_2, failure: IOException) { events += failure }
    }

    @Test
    fun aCallablesValueOrFailureCompletesTheFuture() {
        val future = Future()
        // With 11, the Callable's return value of 5 completes the future.
        DispatchRunnable(11, Callable { 5 }, `h_2$a`(future)).run()
        assertEquals(5, future.outcome)
        val boom = IllegalStateException("boom")
        // The same future is reused, and assertSame proves that the thrown exception itself is
        // handed over, not a wrapper.
        DispatchRunnable(11, Callable<Int> { throw boom }, `h_2$a`(future)).run()
        assertSame(boom, future.outcome)
    }

    @Test
    fun aFailedCallReportsTheFirstIoExceptionInItsCauses() {
        val closed = mutableListOf<Boolean>()
        val response = object : Response() { override fun close() { closed += true } }
        val ok = object : f_2() { override fun call() = response }
        val recorder = Recorder()
        DispatchRunnable(18, ok, recorder).run()
        assertEquals(listOf<Any>(response), recorder.events)
        // The delivered response is closed exactly once.
        assertEquals(1, closed.size)

        val cause = IOException("net")
        val failing = object : f_2() { override fun call(): Response = throw RuntimeException(cause) }
        val second = Recorder()
        DispatchRunnable(18, failing, second).run()
        // The IOException sits one level down as the RuntimeException's cause, and the recorder
        // gets that cause itself.
        assertEquals(listOf<Any>(cause), second.events)

        val unknown = object : f_2() { override fun call(): Response = throw RuntimeException("no io") }
        val third = Recorder()
        DispatchRunnable(18, unknown, third).run()
        // With no IOException anywhere among the causes, a new IOException is reported whose
        // message has the form of a Throwable's toString.
        assertEquals("java.lang.Throwable: Unknown Error", (third.events.single() as IOException).message)
    }

    @Test
    fun aChooserStartedOutsideAnActivityGetsANewTask() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        DispatchRunnable(19, app, Intent(Intent.ACTION_SEND)).run()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, started.action)
        // The application context is not an Activity, and Android requires FLAG_ACTIVITY_NEW_TASK
        // to start an activity from such a context, so the chooser must carry it.
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }
}
