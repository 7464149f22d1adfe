/*
 * Checks LogHelper's file logging under Robolectric. Lines reach the log file only when flushLogs
 * runs, and only while the "enabled" flag in the "logs" preferences is true. CrashHandler records
 * the crashing session, logs the trace and passes the throwable on. LogsHandler's export flushes
 * before copying. The default uncaught-exception handler is global, so it is read when the test
 * object is built and restored after each test.
 */
package app.logs

import android.content.Context

import androidx.test.core.app.ApplicationProvider

import app.crash.CrashReporter

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LogHelperTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val platformHandler = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun restoreHandler() {
        Thread.setDefaultUncaughtExceptionHandler(platformHandler)
    }

    private fun setLogging(enabled: Boolean) {
        // commit writes synchronously, so the next LogHelper call already sees the new flag.
        context.getSharedPreferences("logs", Context.MODE_PRIVATE).edit().putBoolean("enabled", enabled).commit()
    }

    @Test
    fun linesReachTheFileAfterFlushOnlyWhenEnabled() {
        val file = LogHelper.logFile(context)
        // The app's start has logged already; begin from no log, with logging off.
        setLogging(false)
        file.delete()

        // A line logged while disabled is dropped, not held: it is still absent after logging is
        // enabled and flushed.
        LogHelper.logInfo(context, "App", "while disabled")
        LogHelper.flushLogs(context)
        assertFalse(file.exists())

        setLogging(true)
        LogHelper.logInfo(context, "App", "onCreate")
        // Logging alone does not create the file; only a flush writes the held lines out.
        assertFalse(file.exists())
        LogHelper.flushLogs(context)
        val text = file.readText()
        assertTrue(text, text.contains(" I/App: onCreate"))
        assertFalse(text.contains("while disabled"))

        setLogging(false)
        LogHelper.logInfo(context, "App", "after disabling")
        LogHelper.flushLogs(context)
        // Once disabled, the file stays exactly as it was, with nothing appended.
        assertEquals(text, file.readText())
    }

    @Test
    fun crashMarksTheSessionLogsTheTraceAndReachesThePreviousHandler() {
        setLogging(true)
        // CrashHandler must copy this session number, 7, into lastSessionWithCrash.
        context.getSharedPreferences("data", Context.MODE_PRIVATE).edit().putLong("currentSession", 7L).commit()
        var handed: Throwable? = null
        // Installed first, this handler takes the platform's place; assertSame below proves the
        // throwable passes through CrashHandler and CrashReporter to it.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> handed = e }

        // The order WeatherApp installs them in
        val crashReporter = CrashReporter(context)
        Thread.setDefaultUncaughtExceptionHandler(crashReporter)
        // CrashHandler is given CrashReporter as its previous handler directly, so the chain does
        // not depend on the current default.
        val crashHandler = CrashHandler(context, previous = crashReporter)
        val boom = IllegalStateException("boom")
        crashHandler.uncaughtException(Thread.currentThread(), boom)

        assertEquals(7L, context.getSharedPreferences("data", Context.MODE_PRIVATE).getLong("lastSessionWithCrash", 0L))
        assertSame(boom, handed)
        val text = LogHelper.logFile(context).readText()
        assertTrue(text, text.contains("E/Crash: Uncaught exception in thread ${Thread.currentThread().name}"))
        assertTrue(text.contains("java.lang.IllegalStateException: boom"))
    }

    @Test
    fun exportFlushesAndReturnsACopyOfTheLog() {
        setLogging(true)
        LogHelper.logInfo(context, "Support", "pending line")

        val exported = LogsHandler.provider.get(context).exportLogFile()

        assertEquals("exported_logs.txt", exported.name)
        // The test never flushed this line itself, so finding it in the copy proves export flushes
        // first.
        assertTrue(exported.readText().contains("I/Support: pending line"))
        assertEquals(LogHelper.logFile(context).readText(), exported.readText())
    }
}
